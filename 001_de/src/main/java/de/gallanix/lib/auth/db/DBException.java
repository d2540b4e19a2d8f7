package de.gallanix.lib.auth.db;

/**
 * Failure of a user management database access.
 */
public class DBException extends Exception {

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
