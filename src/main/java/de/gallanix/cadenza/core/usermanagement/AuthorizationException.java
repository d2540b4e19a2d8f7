package de.gallanix.cadenza.core.usermanagement;

/**
 * Thrown if the authorization failed
 */
public class AuthorizationException extends Exception {

  public AuthorizationException() {
    super();
  }

  public AuthorizationException(String msg) {
    super(msg);
  }

}
