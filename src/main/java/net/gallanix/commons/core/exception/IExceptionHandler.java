package net.gallanix.commons.core.exception;

/** Handles an exception that no caller caught. */
public interface IExceptionHandler {

  /**
   * Called on the thread where the exception arose, by both callers shown.
   */
  void handle(Throwable exception);
}
