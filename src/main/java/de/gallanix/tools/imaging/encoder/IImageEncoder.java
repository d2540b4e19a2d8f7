/*
 * Writes an encoded image to a caller-supplied output stream.
 */
package de.gallanix.tools.imaging.encoder;

import java.io.IOException;
import java.io.OutputStream;

public interface IImageEncoder {

  public void encode(OutputStream outputStream) throws IOException;
}
