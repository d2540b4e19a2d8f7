package de.gallanix.cadenza.core.businessobject.processing;

/**
 * Checked exception signalling that executing a processing failed; the cause carries the reason.
 */
public class ExecutionFailedException extends Exception {

  /**
   * Throwable(Throwable) takes the message from the cause's toString, or null when the cause is
   * null.
   */
  public ExecutionFailedException(Throwable cause) {
    super(cause);
  }

  public ExecutionFailedException(String message, Throwable cause) {
    super(message, cause);
  }
}
