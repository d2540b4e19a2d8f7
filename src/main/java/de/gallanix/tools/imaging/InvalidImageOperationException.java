/*
 * A checked exception that carries only a message text.
 */
package de.gallanix.tools.imaging;

public class InvalidImageOperationException extends Exception {

  public InvalidImageOperationException(String message) {
    super(message);
  }

}
