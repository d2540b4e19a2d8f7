/*
 * Declares a task that runs against a message indicator, may be interrupted, and returns a typed
 * result.
 */
package de.gallanix.cadenza.core.operation;

import net.gallanix.commons.core.message.IMessageIndicator;

public interface IExecutable<T> {

  T execute(IMessageIndicator messageIndicator) throws InterruptedException;
}
