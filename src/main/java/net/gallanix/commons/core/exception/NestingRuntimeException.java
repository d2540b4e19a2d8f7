package net.gallanix.commons.core.exception;

/** Runtime exception that may carry a cause. */
public class NestingRuntimeException extends RuntimeException {

  public NestingRuntimeException() {
    super();
  }
}
