package de.gallanix.cadenza.core.usermanagement.authorization;

/**
 * Rejects a pending change of the user management; the message is shown to the user.
 */
public class CheckException extends Exception {

  public CheckException(String message) {
    super(message);
  }
}
