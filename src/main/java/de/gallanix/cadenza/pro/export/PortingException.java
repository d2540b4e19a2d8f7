/*
 * Checked exception that wraps a causing throwable, with or without its own message.
 */
package de.gallanix.cadenza.pro.export;

public class PortingException extends Exception {

  public PortingException(String message, Throwable exception) {
    super(message, exception);
  }

  /**
   * Without a message, the detail message comes from the cause's toString, or stays null when the
   * cause is null.
   */
  public PortingException(Throwable exception) {
    super(exception);
  }
}
