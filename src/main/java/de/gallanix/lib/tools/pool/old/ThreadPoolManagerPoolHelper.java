/*
 * Supplies ThreadPoolManager instances to a generic pool through the PoolHelper callbacks. create
 * builds a new manager with a numbered name, and dispose accepts any object without further work.
 * isObjectStillValid accepts a manager only while none of its threads are handed out.
 */
package de.gallanix.lib.tools.pool.old;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.pool.PoolHelper;

public class ThreadPoolManagerPoolHelper implements PoolHelper<Object> {

  private static Logger logger = Logging.getLogger(ThreadPoolManagerPoolHelper.class);

  private final int minThreadAmount;
  private final int maxThreadAmount;
  private final String threadPoolName;
  private int id = 0;
  
  public ThreadPoolManagerPoolHelper(String threadPoolName, int minThreadAmount, int maxThreadAmount) {
    this.threadPoolName = threadPoolName;
    this.minThreadAmount = minThreadAmount;
    this.maxThreadAmount = maxThreadAmount;
  }

  @Override
  public Object create() {
    // The counter is read and then incremented, so the first manager gets suffix 0, the next 1,
    // and so on; that pool name also prefixes the names of the manager's threads.
    return new ThreadPoolManager(threadPoolName + '-' + (id++), minThreadAmount, maxThreadAmount);
  }

  @Override
  public boolean dispose(Object object) {
    return true;
  }

  @Override
  public boolean isObjectStillValid(Object object) {
    // The cast throws ClassCastException if the pool passes in anything but a ThreadPoolManager.
    ThreadPoolManager threadPoolManager = (ThreadPoolManager) object;
    int activeThreadsCount = threadPoolManager.getActiveCount();
    // getActiveCount counts threads taken with getPooledThread and not yet returned, so a manager
    // that is still running tasks is reported invalid.
    if (activeThreadsCount == 0) {
      return true;
    } else {
      logger.warn("Invalid ThreadPoolManager has " + activeThreadsCount + " active Threads: "
          + threadPoolManager.getPoolName());
      return false;
    }
  }
}
