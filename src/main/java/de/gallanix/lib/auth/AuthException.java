/*
 * Checked exception for authentication and authorisation failures; its four constructors pass
 * message and cause to Exception unchanged.
 */
package de.gallanix.lib.auth;

/**
 * Failure of an authentication or authorisation operation.
 */
public class AuthException extends Exception {

  public AuthException() {
    super();
  }

  public AuthException(String message) {
    super(message);
  }

  public AuthException(Throwable cause) {
    super(cause);
  }

  public AuthException(String message, Throwable cause) {
    super(message, cause);
  }
}
