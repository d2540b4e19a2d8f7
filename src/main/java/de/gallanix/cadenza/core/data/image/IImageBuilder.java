/*
 * Declares how an image is written to an output stream using caller-supplied output format
 * options, which may be rejected as unsupported.
 */
package de.gallanix.cadenza.core.data.image;

import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.UnsupportedFileFormatException;

import java.io.IOException;
import java.io.OutputStream;

public interface IImageBuilder {
  void save(OutputStream outputStream, ImageOutputFormatOptions formatSettings)
      throws IOException, UnsupportedFileFormatException;
}
