/*
 * Checked exception whose constructors forward message and cause unchanged; the cause-only form
 * takes its message from the cause.
 */
package de.gallanix.lib.tools.exception;

public class ThirdPartyBugException extends DisyCheckedException {

  public ThirdPartyBugException() {
    super();
  }

  public ThirdPartyBugException(String message) {
    super(message);
  }

  public ThirdPartyBugException(Throwable cause) {
    super(cause);
  }

  public ThirdPartyBugException(String message, Throwable cause) {
    super(message, cause);
  }
}
