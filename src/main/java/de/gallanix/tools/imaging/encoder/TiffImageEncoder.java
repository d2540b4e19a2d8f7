/*
 * Writes the representation as TIFF, choosing the path from the configured color space through a
 * visitor. RGB goes through the JAI TIFF codec uncompressed. CMYK goes through an ImageIO writer
 * from the mmscomputing TIFF plugin. The visitor is typed with IOException, so failures from
 * either path leave encode unchanged as IOException.
 */
package de.gallanix.tools.imaging.encoder;

import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncoder;
import com.sun.media.jai.codec.TIFFEncodeParam;

import de.gallanix.tools.imaging.IImageFileConfiguration;
import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.colorspace.IImageColorSpaceVisitor;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import uk.co.mmscomputing.imageio.tiff.TIFFImageWriteParam;
import uk.co.mmscomputing.imageio.tiff.TIFFImageWriterSpi;

public class TiffImageEncoder extends AbstractImageEncoder {

  public TiffImageEncoder(IImageRepresentation image, IImageFileConfiguration configuration) {
    super(image, configuration);
  }

  @Override
  protected void encode(
      final IImageRepresentation image,
      IImageFileConfiguration configuration,
      final OutputStream outputStream) throws IOException {
    // The anonymous visitor captures the final parameters, and its methods run synchronously
    // inside accept below.
    IImageColorSpaceVisitor<IOException> visitor = new IImageColorSpaceVisitor<IOException>() {

      @Override
      public void visitRGB() throws IOException {
        encodeRGB(image, outputStream);
      }

      @Override
      public void visitCMYK() throws IOException {
        encodeCMYK(image.getAsBufferedImage(), outputStream);
      }
    };
    // Calls exactly one of the two visitor methods, selected by the enum constant returned from
    // the configuration.
    configuration.getColorSpace().accept(visitor);
  }

  /**
   * Always writes with CMYK photometric interpretation whatever the source color model; the writer
   * is disposed and the image output stream closed afterwards, leaving the caller's stream open.
   */
  public void encodeCMYK(BufferedImage src, OutputStream outputStream) throws IOException {
    // Creating the writer straight from its SPI does not depend on the plugin being registered
    // with the ImageIO registry.
    ImageWriter writer = new TIFFImageWriterSpi().createWriterInstance();
    try {
      ImageOutputStream output = ImageIO.createImageOutputStream(outputStream);
      try {
        writer.setOutput(output);
        // Passing null means the write param gets no locale.
        TIFFImageWriteParam writeParam = new TIFFImageWriteParam(null);
        writeParam.setPhotometricInterpretation("CMYK");
        // No stream or image metadata is supplied, so the writer works from the raster and the
        // write param alone.
        writer.write(null, new IIOImage(src, null, null), writeParam);
        // Flushing before close pushes any bytes still buffered in the ImageOutputStream into the
        // caller's stream.
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      writer.dispose();
    }
  }

  private void encodeRGB(IImageRepresentation image, OutputStream outputStream)
      throws IOException {
    TIFFEncodeParam params = new TIFFEncodeParam();
    // Uncompressed output grows with pixel count; for example, a 100 by 100 image with three 8-bit
    // samples needs 30,000 bytes of pixel data plus headers.
    params.setCompression(TIFFEncodeParam.COMPRESSION_NONE);
    ImageEncoder encoder = ImageCodec.createImageEncoder("TIFF", outputStream, params);
    // Unlike encodeCMYK, this path leaves any flushing or closing of the caller's stream to the
    // JAI encoder and the caller.
    encoder.encode(image.getAsBufferedImage());
  }
}
