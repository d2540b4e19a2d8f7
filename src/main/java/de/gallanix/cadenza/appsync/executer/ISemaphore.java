/*
 * Declares a semaphore that hands out a lock handle when asked to acquire.
 */
package de.gallanix.cadenza.appsync.executer;

public interface ISemaphore {

  ISemaphoreLock tryToAcquire();

}
