/*
 * Checked parse-failure exception; the message is required and the cause is optional.
 */
package de.gallanix.lib.tools.exception;

public class DisyParseException extends DisyCheckedException {

  public DisyParseException(String message, Throwable cause) {
    super(message, cause);
  }

  public DisyParseException(String message) {
    super(message);
  }
  
}
