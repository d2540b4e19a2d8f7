package de.gallanix.lib.io;

/**
 * Signals input whose content does not match the expected file format.
 */
public class FileFormatException extends DisyIOException {

  /**
   * Create a new <code>FileFormatException</code> without any detail message.
   */
  public FileFormatException() {
  }

  /**
   * Create a new <code>FileFormatException</code> with a detailed message.
   */
  public FileFormatException(String msg) {
    super(msg);
  }

  /**
   * Create a new <code>FileFormatException</code> with a detailed message containing also cause information.
   */
  public FileFormatException(String message, Throwable nestedException) {
    super(message, nestedException);
  }

  /**
   * Create a new <code>FileFormatException</code> containing only the specified out of cause information.
   */
  public FileFormatException(Throwable nestedException) {
    super(nestedException);
  }
}
