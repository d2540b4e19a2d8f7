/*
 * An IOException that keeps the offending file path and builds its message from that path on each
 * getMessage call, instead of passing a message to the superclass.
 */
package de.gallanix.lib.io;

import java.io.IOException;

public class TooLongFilePathException extends IOException {

  private final String filePath;
  
  public TooLongFilePathException(String filePath) {
    super();
    this.filePath = filePath;
  }
  
  @Override
  public String getMessage() {
    StringBuilder builder = new StringBuilder();
    builder.append("The file path is too long: <");
    builder.append(filePath);
    builder.append(">");
    return builder.toString();
  }

  public String getFilePath() {
    return filePath;
  }
}
