/*
 * Declares a callback that takes a finished result of type T.
 */
package de.gallanix.cadenza.core.operation;

public interface IResultProcessor<T> {

  void processResult(T result);
}
