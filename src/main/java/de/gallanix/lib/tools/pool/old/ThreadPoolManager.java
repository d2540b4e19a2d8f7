package de.gallanix.lib.tools.pool.old;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Stack;

/**
 * A lean Threadpool to use for recurrent executions of tasks in
 * threads.
 * 
 */

public class ThreadPoolManager {

  private static Logger logger = Logging.getLogger(ThreadPoolManager.class);

  private int min_threads = 0;
  private int max_threads = 0;

  private int current_thread_count = 0;
  private int in_use_count = 0;

  private final Stack<PooledThread> pooled_thread_stack;
  private final String poolName;

  /**
   * Create PooledThread Manager
   * 
   * @param poolName name of the pool, used for naming its threads
   * @param min number of threads that are created at creation time of the
   *        Thread-Manager
   * @param max maximum number of threads of this pool
   */

  public ThreadPoolManager(String poolName, int min, int max) {
    min_threads = min;
    max_threads = max;
    this.poolName = poolName;

    pooled_thread_stack = new Stack<PooledThread>();
    logger.info("Starting " + min_threads + " Threads: " + poolName);
    for (int i = 0; i < min_threads; i++) {
      PooledThread pt = new PooledThread(this, current_thread_count);
      Thread t = new Thread(pt, poolName + '-' + current_thread_count);
      t.start();
      pooled_thread_stack.push(pt);
      current_thread_count++;
    }
  }

  public String getPoolName() {
    return this.poolName;
  }

  /**
   * Returns a PooledThread of this pool, creating a new one if none is available
   * and the maximum capacity is not reached yet. Otherwise waits until a thread
   * is returned to the pool.
   * <p>
   * To run a Runnable in it, use loadRunnableAndGo() on the PooledThread
   * <p>
   * To shut it down, use interrupt() on it
   * <p>
   * Get the Maximum Capacity of a ThreadPool using getMaxCount()
   * 
   * @return a new Pooled Thread or an existing (returned) one.
   */
  public synchronized PooledThread getPooledThread() {
    // A loop rather than an if, because several callers may wake on one notifyAll while only one
    // returned thread is on the stack.
    while (pooled_thread_stack.empty()) {
      if (current_thread_count < max_threads) {
        PooledThread pt = new PooledThread(this, current_thread_count);
        // Threads created on demand are named without the '-' separator used for threads created
        // at construction.
        Thread t = new Thread(pt, poolName + current_thread_count);
        t.start();
        current_thread_count++;
        in_use_count++;
        // A fresh thread is handed out directly and never pushed on the stack, so it joins the
        // stack only on its first return.
        return pt;
      }
      try {
        // the Pooled Thread will only wake up if a thread is returned to the
        // pool
        logger.warn(poolName + ": Pools max. capacity of " + max_threads + " reached. Thread "
            + Thread.currentThread().getName() + " is waiting ...");
        // Woken by notifyAll in returnToPool; an interrupt is only logged and the wait starts
        // over.
        this.wait();
        logger.warn(poolName + ": continued Thread: " + Thread.currentThread().getName());
      } catch (InterruptedException ie) {
        logger.warn(ie.getMessage(), ie);
      }
    }
    in_use_count++;
    return pooled_thread_stack.pop();
  }

  /**
   * Puts the Thread back into the pool. This has to be called by the Thread
   * itself and is called automatically when it's run() method finishes a task,
   * also after an exception. Dirty threads are dropped from the pool.
   */

  public synchronized void returnToPool(PooledThread pt) {
    // Dirty threads are not pushed, so the pool size drops by one and a later getPooledThread may
    // create a replacement.
    if (!pt.isDirty()) {
      pooled_thread_stack.push(pt);
    } else {
      current_thread_count--;
    }
    in_use_count--;
    // Wakes callers blocked in getPooledThread, also when a dirty thread was dropped, so they can
    // create a new one.
    this.notifyAll();
  }

  /**
   * Returns the Amount of active PooledThreads at the moment not the max.
   * Threadpool size for this pool
   */
  public int getActiveCount() {
    return in_use_count;
  }

  /**
   * Returns the current PoolSize
   */
  public int getPoolSize() {
    return current_thread_count;
  }

  /**
   * Returns the maximum Threadcapacity for this pool
   */
  public int getMaxCount() {
    return max_threads;
  }

  /**
   * Returns the minimum Threadcapacity for this pool, the number of Threads
   * created at construction time
   */
  public int getMinCount() {
    return min_threads;
  }
}
