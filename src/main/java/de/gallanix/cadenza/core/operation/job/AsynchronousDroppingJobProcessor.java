/*
 * startJob and the worker thread share pendingJob, runningJob and thread under this object's
 * monitor. startJob marks the running job canceled and replaces the pending one; the worker takes
 * the pending job, runs it outside the lock and loops. A replaced pending job is never processed.
 * The processor sees cancellation through the Job handed to it as ICancelable.
 */
package de.gallanix.cadenza.core.operation.job;

import net.gallanix.commons.core.exception.IExceptionHandler;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.util.Ensure;

/**
 * Runs jobs one after the other on a background thread. Only the latest job counts: starting a
 * job cancels the running one and drops a job still waiting. Failures go to the exception handler.
 */
public class AsynchronousDroppingJobProcessor {

  private static final class Job implements ICancelable {
    private final Object input;
    /**
     * Volatile because it is set by the caller of startJob and read on the worker thread.
     */
    private volatile boolean canceled;

    private Job(Object input) {
      this.input = input;
    }

    @Override
    public boolean isCanceled() {
      return canceled;
    }
  }

  private final IJobProcessor processor;
  private final IExceptionHandler exceptionHandler;
  private Job pendingJob;
  private Job runningJob;
  private Thread thread;

  public AsynchronousDroppingJobProcessor(IJobProcessor processor, IExceptionHandler exceptionHandler) {
    Ensure.ensureArgumentNotNull(processor);
    Ensure.ensureArgumentNotNull(exceptionHandler);
    this.processor = processor;
    this.exceptionHandler = exceptionHandler;
  }

  public synchronized void startJob(Object input) {
    if (runningJob != null) {
      runningJob.canceled = true;
    }
    pendingJob = new Job(input);
    // The worker starts lazily with the first job and, as a daemon, does not keep the JVM running;
    // later calls only wake it.
    if (thread == null) {
      thread = new Thread(new Runnable() {
        @Override
        public void run() {
          processJobs();
        }
      }, getClass().getSimpleName());
      thread.setDaemon(true);
      thread.start();
    }
    else {
      notifyAll();
    }
  }

  private void processJobs() {
    while (true) {
      final Job job;
      synchronized (this) {
        while (pendingJob == null) {
          try {
            wait();
          }
          catch (InterruptedException e) {
            // Cleared so that the next startJob creates a new worker.
            thread = null;
            return;
          }
        }
        job = pendingJob;
        pendingJob = null;
        runningJob = job;
      }
      try {
        // Runs outside the lock so startJob can cancel this job in the meantime.
        processor.process(job, job.input);
      }
      catch (InterruptedException e) {
        // canceled by a newer job
      }
      catch (Throwable throwable) {
        // Other failures go to the handler, and the loop continues with the next job.
        exceptionHandler.handle(throwable);
      }
      synchronized (this) {
        runningJob = null;
      }
    }
  }
}
