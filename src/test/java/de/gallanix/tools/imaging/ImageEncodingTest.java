/*
 * Draws a test image, scales it to half size and encodes it as PNG, JPEG, RGB TIFF and CMYK TIFF
 * through the default imaging service. Each encoding is loaded back and must be 40 by 20. A second
 * test points the ImageIO cache at an empty folder and checks that a CMYK TIFF encode leaves
 * nothing in it.
 */
package de.gallanix.tools.imaging;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageEncodingTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void scaledImageWrittenAsPngJpegAndTiffReadsBackWithItsSize() throws Exception {
    // The image is 80 by 40 with a red rectangle, so the encodings carry some real content.
    BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.red);
    g.fillRect(10, 5, 30, 20);
    g.dispose();
    IImaging imaging = Imaging.getDefault();
    // A factor of 0.5 turns 80 by 40 into 40 by 20, which are the sizes checked after every round
    // trip.
    IImageRepresentation scaled = imaging.createImage(image).getScaledInstance(0.5, true);
    // Each format is encoded into memory and loaded back; the label names the format in any
    // failure message.
    assertReadsBackAs40x20(imaging, "PNG", encode(imaging, scaled, ImageFileFormat.PNG, ImageColorSpace.RGB));
    assertReadsBackAs40x20(imaging, "JPEG", encode(imaging, scaled, ImageFileFormat.JPG, ImageColorSpace.RGB));
    assertReadsBackAs40x20(imaging, "TIFF", encode(imaging, scaled, ImageFileFormat.TIFF, ImageColorSpace.RGB));
    // The same TIFF format is written with a CMYK color space, and it must still load back with
    // the same size.
    assertReadsBackAs40x20(imaging, "CMYK TIFF", encode(imaging, scaled, ImageFileFormat.TIFF, ImageColorSpace.CMYK));
  }

  @Test
  public void cmykTiffLeavesNoCacheFileBehind() throws Exception {
    File cache = folder.newFolder();
    // ImageIO writes its cache files into the fresh, empty folder, so anything left behind can be
    // counted.
    ImageIO.setCacheDirectory(cache);
    try {
      IImaging imaging = Imaging.getDefault();
      encode(imaging, imaging.createImage(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)),
          ImageFileFormat.TIFF, ImageColorSpace.CMYK);
    } finally {
      // The cache setting is reset in finally, so later tests use the default location again.
      ImageIO.setCacheDirectory(null);
    }
    // The folder must be empty after the encode, meaning no cache file was left behind.
    assertEquals(0, cache.list().length);
  }

  private static byte[] encode(IImaging imaging, IImageRepresentation image, ImageFileFormat format,
      ImageColorSpace colorSpace) throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The encoder writes into a ByteArrayOutputStream, so no file is needed for the round trip.
    imaging.getEncoder(image, format, new ImageFileConfiguration(colorSpace)).encode(bytes);
    return bytes.toByteArray();
  }

  /**
   * Loads the bytes through the same imaging service and checks the size; the label is added to
   * each failure message.
   */
  private static void assertReadsBackAs40x20(IImaging imaging, String what, byte[] bytes) throws IOException {
    IImageRepresentation read = imaging.loadImage(bytes);
    assertEquals(what, 40, read.getWidth());
    assertEquals(what, 20, read.getHeight());
  }
}
