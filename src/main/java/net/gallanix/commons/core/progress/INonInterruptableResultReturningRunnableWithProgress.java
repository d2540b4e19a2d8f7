package net.gallanix.commons.core.progress;

/** A task that reports progress, cannot be canceled and returns a result or throws E. */
public interface INonInterruptableResultReturningRunnableWithProgress<R, E extends Exception> {

  /**
   * E lets callers catch the task's own checked exception without unwrapping.
   */
  R run(IProgressMonitor monitor) throws E;
}
