/*
 * An in-process semaphore with a single holder: tryToAcquire returns the one shared lock object,
 * or null while it is held, and releasing that object frees it again.
 */
package de.gallanix.cadenza.appsync.simple;

import de.gallanix.cadenza.appsync.executer.ISemaphore;
import de.gallanix.cadenza.appsync.executer.ISemaphoreLock;

public class SimpleSemaphore implements ISemaphore {

  private final ISemaphoreLock lock = new ISemaphoreLock() {

    @Override
    public void release() {
      // Locks on the outer instance, the same monitor tryToAcquire uses, so both see isLocked
      // consistently.
      synchronized (SimpleSemaphore.this) {
        isLocked = false;
      }
    }
  };

  private boolean isLocked = false;

  @Override
  public synchronized ISemaphoreLock tryToAcquire() {

    if (isLocked) {
      return null;
    }
    isLocked = true;
    return lock;
  }

}
