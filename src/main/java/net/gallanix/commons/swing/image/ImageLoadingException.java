package net.gallanix.commons.swing.image;

/** An image could not be found or read. */
public class ImageLoadingException extends Exception {

  public ImageLoadingException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying read failure as the cause.
   */
  public ImageLoadingException(String message, Throwable cause) {
    super(message, cause);
  }
}
