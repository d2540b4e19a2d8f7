package de.gallanix.lib.image;

import de.gallanix.lib.io.IOUtilities;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Loads images from the class path (relative to a class) and from streams.
 */
public class ImageLoader {

  private ImageLoader() {
  }

  /** The image of the resource, named relative to the package of the class. */
  public static Image getImage(Class<?> baseClass, String resourceName) {
    final URL url = baseClass.getResource(resourceName);
    if (url == null) {
      throw new IllegalArgumentException("Image not found: " + resourceName + " (" + baseClass.getName() + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    return Toolkit.getDefaultToolkit().createImage(url);
  }

  public static ImageIcon getImageIcon(Class<?> baseClass, String resourceName) {
    return new ImageIcon(getImage(baseClass, resourceName));
  }

  /** Reads the image and closes the stream. */
  public static Image readImage(InputStream inputStream) throws IOException {
    try {
      final Image image = ImageIO.read(inputStream);
      if (image == null) {
        throw new IOException("Unknown image format"); //$NON-NLS-1$
      }
      return image;
    }
    finally {
      IOUtilities.close(inputStream);
    }
  }
}
