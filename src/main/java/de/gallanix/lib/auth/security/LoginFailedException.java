package de.gallanix.lib.auth.security;

import java.rmi.RemoteException;

/***
 * Thrown when a login fails.
 */
public class LoginFailedException extends Exception {

  /**
   * Constructor for the LoginFailedException object
   *
   * @param message  the detail message
   */
  public LoginFailedException(String message) {
    // Both cause constructors pass the exception as the cause of the failed login.
    super(message);
  }

  /**
   * Constructor for the LoginFailedException object
   *
   * @param t  the cause
   */
  public LoginFailedException(Throwable t) {
    super(t);
  }

  /**
   * Constructor for the LoginFailedException object
   *
   */
  public LoginFailedException() {
    super();
  }

  /**
   * Constructor for the LoginFailedException object
   *
   * @param e  the cause
   */
  public LoginFailedException(RemoteException e) {
    // Kept as a separate overload; the Throwable constructor would accept the same argument.
    super(e);
  }

}
