// Stand-in for the JAI codec (com.sun.media.jai.codec.ImageEncoder): writes an image to a stream in one format, through javax.imageio.
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class ImageEncoder {

  private final String format;
  private final OutputStream output;
  private final ImageEncodeParam param;

  ImageEncoder(String format, OutputStream output, ImageEncodeParam param) {
    this.format = format;
    this.output = output;
    this.param = param;
  }

  /** Writes the image; the stream is flushed, not closed. */
  public void encode(RenderedImage image) throws IOException {
    Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
    if (!writers.hasNext()) {
      throw new IOException("No image writer for " + format);
    }
    ImageWriter writer = writers.next();
    ImageWriteParam writeParam = writer.getDefaultWriteParam();
    if (param instanceof JPEGEncodeParam) {
      writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
      writeParam.setCompressionQuality(((JPEGEncodeParam)param).getQuality());
    } else if (param instanceof TIFFEncodeParam && writeParam.canWriteCompressed()) {
      if (((TIFFEncodeParam)param).getCompression() == TIFFEncodeParam.COMPRESSION_NONE) {
        writeParam.setCompressionMode(ImageWriteParam.MODE_DISABLED);
      } else {
        writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        // This stub writes every compression other than none as Deflate, whereas JAI's TIFF
        // encoder uses the scheme the param names, such as PackBits or Group 4.
        writeParam.setCompressionType("Deflate");
      }
    }
    ImageOutputStream stream = ImageIO.createImageOutputStream(output);
    try {
      writer.setOutput(stream);
      writer.write(null, new IIOImage(image, null, null), writeParam);
    } finally {
      writer.dispose();
      stream.flush();
    }
    output.flush();
  }
}
