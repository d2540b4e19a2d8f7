/*
 * Exception for an image file whose format is unsupported, carrying only a message.
 */
package de.gallanix.lib.image;

import de.gallanix.lib.io.UnsupportedFileFormatException;

public class UnsupportedImageFileFormatException extends UnsupportedFileFormatException {
  public UnsupportedImageFileFormatException(String message) {
    super(message);
  }
}
