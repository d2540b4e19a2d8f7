/*
 * Declares the handle from an acquisition, given back through its single release method.
 */
package de.gallanix.cadenza.appsync.executer;

public interface ISemaphoreLock {

  void release();

}
