package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.lib.auth.AuthException;

/**
 * Rejects a pending change of the user management; the message is shown to the user.
 */
public class CheckException extends AuthException {

  /**
   * The message goes to AuthException unchanged.
   */
  public CheckException(String message) {
    super(message);
  }
}
