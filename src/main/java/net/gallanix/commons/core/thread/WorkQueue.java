package net.gallanix.commons.core.thread;

import java.util.LinkedList;

import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.util.Ensure;

/**
 * Runs the queued jobs in the order they were added on its own worker threads; with one thread the
 * jobs run one after another. A failing job is logged and the next one runs.
 */
public class WorkQueue implements IWorkQueue {

  private final ILogger logger;
  private final String name;
  private final int threadCount;
  private final boolean daemon;
  private final int priority;
  /**
   * Guarded by this queue's lock, like started and acceptingWork.
   */
  private final LinkedList<Runnable> jobs = new LinkedList<Runnable>();
  private boolean started;
  private boolean acceptingWork = true;

  /** Creates a started queue of non-daemon threads. */
  public WorkQueue(ILogger logger, String name, int threadCount) {
    this(logger, name, threadCount, false);
  }

  /** Creates a started queue. */
  public WorkQueue(ILogger logger, String name, int threadCount, boolean daemon) {
    this(logger, name, threadCount, daemon, Thread.NORM_PRIORITY, false);
  }

  /**
   * @param priority
   *        priority of the worker threads
   * @param startLater
   *        true: jobs are only collected until {@link #start()} is called
   */
  public WorkQueue(ILogger logger, String name, int threadCount, boolean daemon, int priority, boolean startLater) {
    Ensure.ensureArgumentNotNull(logger);
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentTrue("At least one thread is needed.", threadCount > 0);
    this.logger = logger;
    this.name = name;
    this.threadCount = threadCount;
    this.daemon = daemon;
    this.priority = priority;
    if (!startLater) {
      start();
    }
  }

  /** Starts the worker threads; does nothing if they run already. */
  public synchronized void start() {
    // The flag makes start idempotent, so the worker threads are created only once.
    if (started) {
      return;
    }
    started = true;
    for (int i = 0; i < threadCount; i++) {
      // Threads are numbered from 0, e.g. "io-0" and "io-1" for name "io" and two threads.
      Thread thread = new Thread(this::work, name + "-" + i);
      thread.setDaemon(daemon);
      thread.setPriority(priority);
      thread.start();
    }
  }

  @Override
  public synchronized void execute(Runnable runnable) {
    Ensure.ensureArgumentNotNull(runnable);
    // After stopAcceptingWork this throws ContractFailedException instead of queueing; before
    // start, jobs are only collected.
    Ensure.ensureTrue("Work queue " + name + " accepts no more work.", acceptingWork);
    jobs.addLast(runnable);
    // Wakes the workers blocked in nextJob.
    notifyAll();
  }

  /** Refuses further jobs; the jobs already queued still run, then the worker threads end. */
  public synchronized void stopAcceptingWork() {
    acceptingWork = false;
    // Wakes idle workers so they see the flag and end.
    notifyAll();
  }

  private synchronized Runnable nextJob() throws InterruptedException {
    // Returns null only once the queue is empty and closed, so queued jobs drain before the
    // workers end.
    while (jobs.isEmpty()) {
      if (!acceptingWork) {
        return null;
      }
      wait();
    }
    return jobs.removeFirst();
  }

  private void work() {
    try {
      for (Runnable job = nextJob(); job != null; job = nextJob()) {
        try {
          // With several threads, jobs start in order but may run at the same time.
          job.run();
        }
        catch (RuntimeException e) {
          logger.error("Job of work queue " + name + " failed.", e);
        }
      }
    }
    catch (InterruptedException e) {
      logger.debug("Worker of work queue " + name + " interrupted.");
    }
  }
}
