/*
 * Checked exception signalling that a lock could not be taken, for example because its lock file
 * already exists.
 */
package de.gallanix.cadenza.core.file.lock;

public class UnableToAcquireLockException extends Exception {

  public UnableToAcquireLockException(String message) {
    super(message);
  }

  public UnableToAcquireLockException(String message, Exception cause) {
    super(message, cause);
  }
}
