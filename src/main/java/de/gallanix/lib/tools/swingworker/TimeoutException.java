package de.gallanix.lib.tools.swingworker;

/**
 * Thrown when a result is not ready within the time given.
 */
public class TimeoutException extends Exception {

  private final long duration;

  public TimeoutException(long duration) {
    // duration is in milliseconds.
    super("Timeout after " + duration + " ms"); //$NON-NLS-1$ //$NON-NLS-2$
    this.duration = duration;
  }

  public long getDuration() {
    return duration;
  }
}
