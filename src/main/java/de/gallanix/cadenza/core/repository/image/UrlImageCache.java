/*
 * Keeps up to 100 loaded images in one shared LRU cache, keyed by URL. Callers obtain the single
 * instance and ask for images by URL. A miss loads and converts the image, and any failure stores
 * a small red error image instead. That error image stays cached until the entry is evicted, so a
 * failing URL is not reloaded on every request.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.cache.LRUCache;
import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.Imaging;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

public class UrlImageCache {

  private final static Logger logger = Logging.getLogger(UrlImageCache.class);

  private static final UrlImageCache instance = new UrlImageCache();
  public static final Image ERROR_IMAGE = createErrorImage();

  /**
   * A 16 by 16 solid red ARGB image; the graphics context is disposed after drawing.
   */
  private static Image createErrorImage() {
    final BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    final Graphics graphics = image.getGraphics();
    graphics.setColor(Color.RED);
    graphics.fillRect(0, 0, 16, 16);
    graphics.dispose();
    return image;
  }

  public static UrlImageCache getInstance() {
    return instance;
  }

  /**
   * Evicts the least recently used entry once more than 100 URLs are cached.
   */
  private final LRUCache<URL, Image> imageCache = new LRUCache<URL, Image>(100);

  private UrlImageCache() {
    // nothing to do
  }

  /**
   * Synchronized so that the check-then-load sequence and the cache map are not used by two
   * threads at once.
   */
  public synchronized BufferedImage getImage(URL url) {
    if (!imageCache.containsKey(url)) {
      try {
        final IImageRepresentation representation = Imaging.getDefault().loadImage(url);
        final BufferedImage image = representation.getAsBufferedImage();
        imageCache.put(url, image);
      }
      catch (RuntimeException e) {
        logger.error("Error loading image '" + url + "'", e);
        // The error image is itself a BufferedImage, so the cast in the return below also holds
        // for failed loads.
        imageCache.put(url, ERROR_IMAGE);
      }
      catch (IOException e) {
        logger.error("Error loading image '" + url + "'", e);
        imageCache.put(url, ERROR_IMAGE);
      }
    }
    return (BufferedImage) imageCache.get(url);
  }

}
