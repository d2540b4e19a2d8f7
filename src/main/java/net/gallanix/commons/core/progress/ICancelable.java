package net.gallanix.commons.core.progress;

/** Tells a running task whether it was asked to stop. */
public interface ICancelable {

  /**
   * Only reports a request; the task must poll it to stop.
   */
  boolean isCanceled();
}
