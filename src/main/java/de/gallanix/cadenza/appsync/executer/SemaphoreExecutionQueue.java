/*
 * Runs a queueable only while holding a lock from the given semaphore, polling every 250 ms until
 * a lock is granted or the queueable reports that it was canceled.
 */
package de.gallanix.cadenza.appsync.executer;

import de.gallanix.cadenza.appsync.extension.IExecutionQueue;

import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.util.Ensure;

public class SemaphoreExecutionQueue implements IExecutionQueue {

  private final ISemaphore semaphore;

  public SemaphoreExecutionQueue(ISemaphore semaphore) {
    Ensure.ensureArgumentNotNull(semaphore);
    this.semaphore = semaphore;
  }

  @Override
  public void execute(IQueueable queueable) throws InterruptedException, InvocationTargetException {
    ISemaphoreLock lock = semaphore.tryToAcquire();
    try {
      if (lock == null) {
        // startWait is signalled at most once, and only when the first attempt finds no lock free,
        // before any sleeping.
        queueable.startWait();
      }
      // Poll until the semaphore is free or the queueable is canceled
      while (lock == null) {
        if (queueable.isCanceled()) {
          return;
        }
        Thread.sleep(250);
        lock = semaphore.tryToAcquire();
      }
      queueable.run();
    }
    finally {
      // The lock is released even when run throws; a wait that ends by cancellation never held a
      // lock, so nothing is released then.
      if (lock != null) {
        lock.release();
      }
    }
  }
}
