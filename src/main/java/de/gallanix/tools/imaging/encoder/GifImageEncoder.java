/*
 * Writes the representation as GIF by materializing it as a BufferedImage and passing it, with the
 * caller's stream, to the static GifEncoder.encodeImage.
 */
package de.gallanix.tools.imaging.encoder;

import de.gallanix.tools.imaging.IImageFileConfiguration;
import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.encoder.implementation.GifEncoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public class GifImageEncoder extends AbstractImageEncoder {

  public GifImageEncoder(
      IImageRepresentation representation,
      IImageFileConfiguration configuration) {
    super(representation, configuration);
  }

  @Override
  protected void encode(
      IImageRepresentation representation,
      IImageFileConfiguration configuration,
      OutputStream outputStream) throws IOException {
    // The conversion happens on every encode call, so repeated encodes reflect the
    // representation's current state.
    BufferedImage bufferedImage = representation.getAsBufferedImage();
    GifEncoder.encodeImage(bufferedImage, outputStream);
  }
}
