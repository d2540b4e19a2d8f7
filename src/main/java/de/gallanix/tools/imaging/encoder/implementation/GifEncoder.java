package de.gallanix.tools.imaging.encoder.implementation;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Writes an image as GIF through the JDK's image writer, which reduces images with more than 256
 * colors to a palette. The stream is left open.
 */
public class GifEncoder {

  private GifEncoder() {
  }

  public static void encodeImage(BufferedImage image, OutputStream outputStream) throws IOException {
    // ImageIO.write returns false instead of throwing when no writer handles the format, so that
    // case is turned into an IOException here.
    if (!ImageIO.write(image, "gif", outputStream)) { //$NON-NLS-1$
      throw new IOException("No GIF writer available"); //$NON-NLS-1$
    }
  }
}
