package net.gallanix.commons.core.progress;

import java.lang.reflect.InvocationTargetException;

/** A task that reports progress and stops when the cancelable is canceled. */
public interface IInterruptableRunnableWithProgress {

  /**
   * Cancellation is expected to end the task with InterruptedException.
   */
  void run(IProgressMonitor monitor, ICancelable cancelable) throws InterruptedException, InvocationTargetException;
}
