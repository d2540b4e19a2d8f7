package net.gallanix.commons.core.asynchronous;

import net.gallanix.commons.core.exception.IExceptionHandler;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.util.Ensure;

/**
 * Processes jobs one at a time on a background thread. Only the newest job counts: starting a job
 * cancels the running one and replaces a job still waiting.
 */
public class AsynchronousDroppingJobProcessor<T> {

  private final IJobProcessor<T> processor;
  private final IExceptionHandler exceptionHandler;
  private final Object lock = new Object();
  private T pendingJob;
  /**
   * Kept apart from pendingJob because null is a valid job; a null pendingJob alone would not show
   * that a job is waiting.
   */
  private boolean hasPendingJob;
  private CancelFlag currentCancelable;
  private Thread worker;

  public AsynchronousDroppingJobProcessor(IJobProcessor<T> processor, IExceptionHandler exceptionHandler) {
    Ensure.ensureArgumentNotNull(processor);
    Ensure.ensureArgumentNotNull(exceptionHandler);
    this.processor = processor;
    this.exceptionHandler = exceptionHandler;
  }

  public void startJob(T job) {
    synchronized (lock) {
      pendingJob = job;
      hasPendingJob = true;
      // Only the newest job counts: several calls while a job runs leave just the last one
      // waiting. The running job stops once its processor polls the flag.
      if (currentCancelable != null) {
        currentCancelable.canceled = true;
      }
      // At most one worker exists. It is cleared only under the lock and only when no job waits,
      // so a job started at any moment is never lost.
      if (worker == null) {
        worker = new Thread(this::processJobs, "AsynchronousDroppingJobProcessor");
        // A daemon worker does not keep the JVM alive; a running job is abandoned at exit.
        worker.setDaemon(true);
        worker.start();
      }
    }
  }

  private void processJobs() {
    while (true) {
      T job;
      // A fresh flag per job, so canceling the old job never cancels the next one.
      CancelFlag cancelable = new CancelFlag();
      synchronized (lock) {
        // the thread ends when there is no more work; startJob starts a new one
        if (!hasPendingJob) {
          worker = null;
          return;
        }
        job = pendingJob;
        pendingJob = null;
        hasPendingJob = false;
        currentCancelable = cancelable;
      }
      try {
        processor.process(cancelable, job);
      }
      catch (InterruptedException e) {
        // canceled by a newer job
      }
      catch (Throwable e) {
        exceptionHandler.handle(e);
      }
      synchronized (lock) {
        currentCancelable = null;
      }
    }
  }

  private static class CancelFlag implements ICancelable {

    private volatile boolean canceled;

    @Override
    public boolean isCanceled() {
      return canceled;
    }
  }
}
