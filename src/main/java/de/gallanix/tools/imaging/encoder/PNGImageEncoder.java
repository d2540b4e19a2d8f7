/*
 * Writes the representation as PNG through the JAI codec. The codec derives default encode
 * parameters from the image itself, and those parameters are then used to write the pixels.
 */
package de.gallanix.tools.imaging.encoder;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.PNGEncodeParam;

import de.gallanix.tools.imaging.IImageFileConfiguration;
import de.gallanix.tools.imaging.IImageRepresentation;

import java.io.IOException;
import java.io.OutputStream;

public class PNGImageEncoder extends AbstractImageEncoder {

  public PNGImageEncoder(IImageRepresentation image, IImageFileConfiguration configuration) {
    super(image, configuration);
  }

  @Override
  protected void encode(
      IImageRepresentation representation,
      IImageFileConfiguration configuration,
      OutputStream outputStream) throws IOException {
    // The parameters depend on the image's color model and sample layout, which is why they are
    // built from the image rather than constructed empty.
    PNGEncodeParam encodeParam = PNGEncodeParam.getDefaultEncodeParam(representation
        .getAsBufferedImage());
    ImageEncoder enc = ImageCodec.createImageEncoder("PNG", outputStream, encodeParam);
    // The parameters came from the first getAsBufferedImage call, so this second call must yield
    // an image with the same color model and layout.
    enc.encode(representation.getAsBufferedImage());
  }
}
