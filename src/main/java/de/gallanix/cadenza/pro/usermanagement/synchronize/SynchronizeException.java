/*
 * Checked exception that wraps another exception, keeping it as its cause.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

public class SynchronizeException extends Exception {

  public SynchronizeException(Exception e) {
    super(e);
  }
}
