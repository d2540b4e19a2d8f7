// Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg.JPEGImageEncoder): writes JPEG through javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {

  private final OutputStream output;

  JPEGImageEncoder(OutputStream output) {
    this.output = output;
  }

  /**
   * This stub ignores the image and returns a fresh parameter, whereas the Sun codec derives its
   * defaults from the image.
   */
  public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
    return new JPEGEncodeParam();
  }

  /** Images with alpha are put on white first, as JPEG has no alpha. The stream is not closed. */
  public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
    BufferedImage rgb = image;
    if (image.getColorModel().hasAlpha()) {
      rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = rgb.createGraphics();
      g.drawImage(image, 0, 0, Color.white, null);
      g.dispose();
    }
    ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
    ImageWriteParam writeParam = writer.getDefaultWriteParam();
    writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    writeParam.setCompressionQuality(param.quality);
    ImageOutputStream stream = ImageIO.createImageOutputStream(output);
    try {
      writer.setOutput(stream);
      writer.write(null, new IIOImage(rgb, null, null), writeParam);
    } finally {
      writer.dispose();
      stream.flush();
    }
  }
}
