/*
 * Checked exception for user management database failures; being an AuthException, it can be
 * caught with the other authentication errors.
 */
package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.AuthException;

/**
 * Failure of a user management database access.
 */
public class DBException extends AuthException {

  public DBException(final String message) {
    super(message);
  }

  public DBException(final Throwable cause) {
    super(cause);
  }

  public DBException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
