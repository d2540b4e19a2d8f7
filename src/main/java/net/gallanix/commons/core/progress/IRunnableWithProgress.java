package net.gallanix.commons.core.progress;

import java.lang.reflect.InvocationTargetException;

/** A task that reports progress; failures are wrapped in an InvocationTargetException. */
public interface IRunnableWithProgress {

  /**
   * Declares InterruptedException, so a canceled task ends by throwing it.
   */
  void run(IProgressMonitor monitor) throws InterruptedException, InvocationTargetException;
}
