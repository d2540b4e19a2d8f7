package de.gallanix.lib.tools.pool.old;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

/**
 * Thread implementation for ThreadPoolManager
 */

public class PooledThread implements Runnable {

  private static Logger logger = Logging.getLogger(PooledThread.class);

  private final ThreadPoolManager tpm;

  private boolean quit_running = false;

  private int runcount = 0;

  private final int id;

  private Runnable runnable_to_run;

  private boolean runnable = false;

  private boolean dirtyFlag = false;

  private Thread currentThread;
  
  /**
   * The only Constructor is protected, so it is meant to be instantiated by the
   * ThreadPoolManager
   * 
   * @param parent_tpm The ThreadPoolManager
   * @param i An id that will help you distinguish threads from another
   */
  protected PooledThread(ThreadPoolManager parent_tpm, int i) {
    currentThread = null;
    tpm = parent_tpm;
    id = i;
  }

  /**
   * This Method loads a Runnable-Object into this Thread and releases it.
   * <p>
   * The Thread will then execute r.run() and afterwards return itself to its
   * pool. Use interrupt() to make the thread quit.
   * 
   * @param r Runnable Object that is to run
   */

  public void loadRunnableAndGo(Runnable r) {
    loadRunnable(r);
    go();
  }

  /**
   * Sets the Runnable to execute
   * 
   * @param r
   */

  private void loadRunnable(Runnable r) {
    runnable_to_run = r;
  }

  /**
   * Releases the Thread and wakes it up. It will execute runnable_to_run.run()
   * once as soon as it wakes up and then return to its pool with cleanup()
   */

  private synchronized void go() {
    runnable = true;
    notifyAll();
  }

  /**
   * Waits for a Runnable, runs it and returns this Thread to its pool, until
   * marked to quit running
   */

  @Override
  public void run() {
    // The loop re-checks the quit flag after each task; a thread marked to quit while idle is
    // woken and returned to its pool without running a task.
    while (quit_running == false) {
      waitForGo();
      try {
        if (runnable) {
          runnable_to_run.run();
        }
      } catch (RuntimeException e) {
        logger.warn(
            "Exception occured in PooledThread: " + e.getMessage() + "\nReturning Thread to pool, anyway");
        // The exception is logged and the worker keeps serving tasks; the finally block returns
        // it to the pool.
      } finally {
        cleanup(); //We don't leave this method, but release this thread to be available for other pools
      }
    }
  }

  /** After an exception occured, or this Thread has finished it's task, we come back here */
  private synchronized void cleanup() {
    currentThread = null;
    runcount++;
    runnable = false;
    runnable_to_run = null;
    // Called while holding this thread's monitor, so the pool's lock is taken second; the pool
    // never calls back into a thread while holding its own lock.
    tpm.returnToPool(this); //this methods blocks (only) for a pool by using 'synchronized'
  }

  /** Waiting for a Runnable to start running */
  private synchronized void waitForGo() {
    // The loop guards against spurious wakeups; an interrupt is only logged, so the thread keeps
    // waiting until go() sets the flag or it is marked to quit.
    while (runnable == false && quit_running == false) {
      try {
        this.wait();
      } catch (InterruptedException ie) {
        logger.error(ie.getMessage(), ie);
      }
    }
    // Recorded so interrupt() can reach the real worker thread while a task is running; it stays
    // null while idle.
    currentThread = Thread.currentThread();
  }

  /**
   * Interrupts this Thread. This should only be used for shutdown purposes.
   * After interrupt, this Thread won't be available anymore
   */
  public synchronized void interrupt() {
    markToQuitRunning();
    notifyAll();
    if (currentThread != null) {
      logger.debug(
          tpm.getPoolName() + id + " interrupted by Thread: " + Thread.currentThread().getName());
      currentThread.interrupt();
      currentThread.setPriority(currentThread.getPriority() - 2);
      // lower the priority of the interrupted thread
      currentThread = null;
    }
    // Marks the thread so returnToPool drops it and lowers the pool size instead of pushing it
    // back.
    dirtyFlag = true;
  }

  public void markToQuitRunning() {
    quit_running = true;
  }

  /**
   * Returns the Number of runnables that have finished running in this Thread
   * 
   * @return the number of finished runs
   */

  public int getRunCount() {
    return runcount;
  }

  public int getID() {
    return id;
  }

  public boolean isDirty() {
    return this.dirtyFlag;
  }
}
