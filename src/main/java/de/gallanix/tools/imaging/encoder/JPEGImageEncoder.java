/*
 * Writes the representation as JPEG through the JAI codec. The image is first flattened onto a
 * white opaque RGB canvas, since JPEG carries no alpha. The quality starts at the codec default,
 * and setQualityFactor changes it for later encode calls, which read the field anew each time.
 */
package de.gallanix.tools.imaging.encoder;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.JPEGEncodeParam;

import de.gallanix.tools.imaging.IImageFileConfiguration;
import de.gallanix.tools.imaging.IImageRepresentation;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public class JPEGImageEncoder extends AbstractImageEncoder {

  /**
   * Taken from a fresh JPEGEncodeParam, so an encoder that never calls setQualityFactor writes at
   * the codec's default quality.
   */
  private float qualityFactor = (new JPEGEncodeParam()).getQuality();

  public JPEGImageEncoder(IImageRepresentation image, IImageFileConfiguration configuration) {
    super(image, configuration);
  }

  @Override
  protected void encode(
      IImageRepresentation representation,
      IImageFileConfiguration configuration,
      OutputStream outputStream) throws IOException {
    JPEGEncodeParam encodeParam = new JPEGEncodeParam();
    encodeParam.setQuality(qualityFactor);
    ImageEncoder enc = ImageCodec.createImageEncoder("JPEG", outputStream, encodeParam);
    BufferedImage bufferedImage = representation.getAsBufferedImage();
    // The flattened copy is encoded, not the source, so an alpha channel never reaches the JPEG
    // codec.
    enc.encode(createOpaqueImage(bufferedImage));
  }

  private BufferedImage createOpaqueImage(BufferedImage transparentImage) {
    BufferedImage opaqueImage = new BufferedImage(
        transparentImage.getWidth(),
        transparentImage.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    Graphics graphics = opaqueImage.getGraphics();
    graphics.setColor(Color.WHITE);
    // Filling white first makes fully transparent pixels come out white, and blends partly
    // transparent ones over white, when the source is drawn on top.
    graphics.fillRect(0, 0, opaqueImage.getWidth(), opaqueImage.getHeight());
    graphics.drawImage(transparentImage, 0, 0, null);
    // Releases the Graphics resources once drawing is done.
    graphics.dispose();
    return opaqueImage;
  }

  public void setQualityFactor(float qualityFactor) {
    this.qualityFactor = qualityFactor;
  }
}
