package de.gallanix.lib.basics.sql;

/**
 * Failure of a JDBC access, e.g. a connection that could not be opened.
 */
public class DisyJdbcException extends Exception {

  public DisyJdbcException(String message) {
    super(message);
  }

  public DisyJdbcException(String message, Throwable cause) {
    // Keeps the underlying failure as the cause, so it shows in stack traces.
    super(message, cause);
  }
}
