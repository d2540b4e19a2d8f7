package de.gallanix.lib.tools.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool that creates new objects and takes back returned ones in background threads. It keeps up
 * to steadyCount free objects and hands out at most maxCount at once (no limit where maxCount is
 * not positive, as in commons-pool); getObject waits while all are in use.
 */
public class ThreadedPool<T> implements Pool<T> {

  private final PoolHelper<T> helper;
  private final int steadyCount;
  private final int maxCount;
  private final List<T> freeObjects = new ArrayList<T>();
  private final ObjectCreator creator;
  private final ObjectReturner returner;
  private int objectCount;
  private int pendingCreations;

  public ThreadedPool(String name, int steadyCount, int maxCount, PoolHelper<T> helper) {
    this.helper = helper;
    this.steadyCount = steadyCount;
    this.maxCount = maxCount > 0 ? maxCount : Integer.MAX_VALUE;
    creator = new ObjectCreator(this);
    returner = new ObjectReturner(this);
    startDaemon(creator, name + "-Creator"); //$NON-NLS-1$
    startDaemon(returner, name + "-Returner"); //$NON-NLS-1$
  }

  private static void startDaemon(Runnable runnable, String name) {
    final Thread thread = new Thread(runnable, name);
    thread.setDaemon(true);
    thread.start();
  }

  @Override
  public synchronized T getObject() {
    while (true) {
      while (!freeObjects.isEmpty()) {
        // The most recently freed object goes out first; invalid ones are disposed and leave the
        // count.
        final T object = freeObjects.remove(freeObjects.size() - 1);
        if (helper.isObjectStillValid(object)) {
          return object;
        }
        helper.dispose(object);
        objectCount--;
      }
      if (objectCount < maxCount) {
        // The slot is counted before create(), which runs under the pool lock. A null from
        // create() is returned and still counts toward maxCount.
        objectCount++;
        try {
          return helper.create();
        }
        catch (RuntimeException e) {
          // Gives the slot back when create() throws, so a failed creation does not shrink
          // capacity.
          objectCount--;
          throw e;
        }
      }
      try {
        // Woken by notifyAll in returnObjectToPool or createAndAddObject.
        wait();
      }
      catch (InterruptedException e) {
        // Restores the interrupt flag before turning it into an unchecked exception.
        Thread.currentThread().interrupt();
        throw new IllegalStateException("Interrupted while waiting for a pooled object", e); //$NON-NLS-1$
      }
    }
  }

  /** Takes the object back; the check and the disposal run in the returner thread. */
  @Override
  public void returnObject(T object) {
    returner.validateAndReturn(object);
  }

  /** Called by the returner thread. */
  @SuppressWarnings("unchecked")
  void returnObjectToPool(Object object) {
    final T pooled = (T) object;
    // Checked outside the pool lock, so a slow check does not block getObject.
    final boolean valid = helper.isObjectStillValid(pooled);
    synchronized (this) {
      // At most max(steadyCount, 1) objects are kept free; with steadyCount 0 one returned object
      // is still kept.
      if (valid && freeObjects.size() < Math.max(steadyCount, 1)) {
        freeObjects.add(pooled);
        notifyAll();
        return;
      }
      objectCount--;
      // objectCount dropped, so a waiter may now create a new object.
      notifyAll();
    }
    helper.dispose(pooled);
    synchronized (this) {
      // Pending creations count as free and as existing, so repeated discards cannot overshoot.
      // With steadyCount 3, 1 free and 1 pending, one more is requested.
      if (freeObjects.size() + pendingCreations < steadyCount && objectCount + pendingCreations < maxCount) {
        pendingCreations++;
        creator.askForObject();
      }
    }
  }

  /** Called by the creator thread: adds a new free object. */
  void createAndAddObject() {
    final T object;
    try {
      object = helper.create();
    }
    finally {
      synchronized (this) {
        // Runs even when create() throws; nothing is added then.
        pendingCreations = Math.max(0, pendingCreations - 1);
      }
    }
    synchronized (this) {
      objectCount++;
      freeObjects.add(object);
      notifyAll();
    }
  }
}
