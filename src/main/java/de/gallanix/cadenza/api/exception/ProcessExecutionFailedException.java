/*
 * Subtype of the base processing exception that template loading declares next to the
 * missing-template case; its four constructors forward message and cause unchanged.
 */
package de.gallanix.cadenza.api.exception;

public class ProcessExecutionFailedException extends CadenzaProcessException {

  public ProcessExecutionFailedException() {
    super();
  }

  public ProcessExecutionFailedException(final String message) {
    super(message);
  }

  public ProcessExecutionFailedException(Throwable nestedException) {
    super(nestedException);
  }

  public ProcessExecutionFailedException(String message, Throwable nestedException) {
    super(message, nestedException);
  }
}
