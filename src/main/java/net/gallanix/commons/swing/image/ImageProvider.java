package net.gallanix.commons.swing.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.gallanix.commons.core.util.Ensure;

/** Loads images from the class path, below a root folder. */
public class ImageProvider {

  private final String rootPath;

  /** @param rootPath the folder on the class path, e.g. "de/gallanix/lib/gui/icons" */
  public ImageProvider(String rootPath) {
    Ensure.ensureArgumentNotNull(rootPath);
    this.rootPath = rootPath.endsWith("/") ? rootPath : rootPath + "/";
  }

  private URL getUrl(String relativePath) throws ImageLoadingException {
    Ensure.ensureArgumentNotNull(relativePath);
    String path = rootPath + relativePath;
    URL url = ImageProvider.class.getClassLoader().getResource(path);
    if (url == null) {
      throw new ImageLoadingException("Bild nicht gefunden: " + path); //$NON-NLS-1$
    }
    return url;
  }

  public Image getImage(String relativePath) throws ImageLoadingException {
    URL url = getUrl(relativePath);
    try {
      Image image = ImageIO.read(url);
      if (image == null) {
        throw new ImageLoadingException("Kein lesbares Bild: " + url); //$NON-NLS-1$
      }
      return image;
    }
    catch (IOException e) {
      throw new ImageLoadingException("Bild nicht lesbar: " + url, e); //$NON-NLS-1$
    }
  }

  /** Loads through the toolkit, which keeps the frames of an animated GIF. */
  public Image getAnimatedImage(String relativePath) throws ImageLoadingException {
    return Toolkit.getDefaultToolkit().createImage(getUrl(relativePath));
  }
}
