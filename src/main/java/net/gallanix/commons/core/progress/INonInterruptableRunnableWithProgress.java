package net.gallanix.commons.core.progress;

import java.lang.reflect.InvocationTargetException;

/** A task that reports progress and cannot be canceled. */
public interface INonInterruptableRunnableWithProgress {

  /**
   * Declares no InterruptedException, so callers need not handle cancellation.
   */
  void run(IProgressMonitor monitor) throws InvocationTargetException;
}
