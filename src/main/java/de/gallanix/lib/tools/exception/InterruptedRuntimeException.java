package de.gallanix.lib.tools.exception;

import net.gallanix.commons.core.exception.NestingRuntimeException;

/**
 * <code>InterruptedRuntimeException</code> is used to indicate an interrupted
 * thread, if an {@link InterruptedException} occurred but the code was
 * executed from code which does not support checked Exceptions. Someone can
 * catch an {@link InterruptedException} and re-throw an
 * <code>InterruptedRuntimeException</code>, which keeps the original
 * {@link InterruptedException}.
 */
public class InterruptedRuntimeException extends NestingRuntimeException {

  /**
   * Kept separately from the superclass constructor, which is called without a cause.
   */
  private InterruptedException parent;

  public InterruptedRuntimeException(InterruptedException exception) {
    // No message or cause is passed up; the InterruptedException is reachable only through
    // getInterruptedException.
    super();
    parent = exception;
  }

  /**
   * Returns the underlying {@link InterruptedException}
   */
  public InterruptedException getInterruptedException() {
    return parent;
  }
}
