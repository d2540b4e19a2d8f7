package de.gallanix.tools.imaging;

import static org.junit.Assert.assertEquals;

import com.sun.media.jai.codec.ByteArraySeekableStream;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;
import de.gallanix.tools.imaging.encoder.AbstractImageEncoder;
import de.gallanix.tools.imaging.encoder.JPEGImageEncoder;
import de.gallanix.tools.imaging.encoder.PNGImageEncoder;
import de.gallanix.tools.imaging.encoder.TiffImageEncoder;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedImageAdapter;

import org.junit.Test;

public class ImageEncodingTest {

  @Test
  public void scaledImageWrittenAsPngJpegAndTiffReadsBackWithItsSize() throws IOException {
    BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.red);
    g.fillRect(10, 5, 30, 20);
    g.dispose();
    IImageRepresentation scaled = new ImageRepresentation(new RenderedImageAdapter(image)).getScaledInstance(0.5, true);
    ImageFileConfiguration rgb = new ImageFileConfiguration(ImageColorSpace.RGB);
    AbstractImageEncoder[] encoders = {
        new PNGImageEncoder(scaled, rgb),
        new JPEGImageEncoder(scaled, rgb),
        new TiffImageEncoder(scaled, rgb),
        new TiffImageEncoder(scaled, new ImageFileConfiguration(ImageColorSpace.CMYK)) };
    for (AbstractImageEncoder encoder : encoders) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      encoder.encode(bytes);
      PlanarImage read = ImageTransformer.createPlanarImage(new ByteArraySeekableStream(bytes.toByteArray()));
      assertEquals(encoder.getClass().getSimpleName(), 40, read.getWidth());
      assertEquals(encoder.getClass().getSimpleName(), 20, read.getHeight());
    }
  }
}
