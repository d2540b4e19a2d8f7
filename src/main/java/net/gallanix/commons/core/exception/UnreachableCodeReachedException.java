package net.gallanix.commons.core.exception;

/** Thrown where the code reaches a place that by its logic cannot be reached. */
public class UnreachableCodeReachedException extends RuntimeException {

  /**
   * Unchecked, so it can wrap a checked exception that cannot occur, as in
   * AbstractChangeableModel.clone.
   */
  public UnreachableCodeReachedException() {
    super("Unreachable code reached.");
  }

  public UnreachableCodeReachedException(String message) {
    super(message);
  }

  public UnreachableCodeReachedException(Throwable cause) {
    super("Unreachable code reached.", cause);
  }

  public UnreachableCodeReachedException(String message, Throwable cause) {
    super(message, cause);
  }
}
