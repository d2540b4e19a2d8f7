/*
 * Reads images through a cache keyed by URL, loading on a miss with a
 * DirectReadingImageRepresentationReader and storing the result. File descriptions are turned into
 * file URLs first, so a file and a URL naming the same location share one entry. Hits and misses
 * are counted and logged at debug level.
 */
package de.gallanix.tools.imaging.provider;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.tools.imaging.IImageRepresentation;

import java.io.IOException;
import java.net.URL;

import net.gallanix.commons.core.collection.SoftHashMap;

public class SoftCachingImageRepresentationReader implements IImageRepresentationReader {
  private static final Logger logger = Logging.getLogger(SoftCachingImageRepresentationReader.class);
  private final SoftHashMap<URL, IImageRepresentation> cache = new SoftHashMap<URL, IImageRepresentation>();

  private final DirectReadingImageRepresentationReader physicalReader = new DirectReadingImageRepresentationReader();

  /**
   * Running hit and miss counts, used only in the debug messages; for example, the third hit after
   * one miss logs (3/1).
   */
  private int success = 0;
  private int fail = 0;

  @Override
  public IImageRepresentation readImage(IImageResourceDescription resourceDescription) throws IOException {
    final URL[] url = new URL[1];
    resourceDescription.accept(new IImageResourceDescriptonVisitor<IOException>() {

      @Override
      public void visitFile(FileImageResourceDescription fileImageResourceDescription) throws IOException {
        // toURI().toURL() can throw MalformedURLException, an IOException subtype, which the
        // visitor's type lets escape from accept.
        url[0] = fileImageResourceDescription.getFile().toURI().toURL();
      }

      @Override
      public void visitUrl(UrlImageResourceDescription urlImageResourceDescription) {
        url[0] = urlImageResourceDescription.getUrl();
      }
    });
    URL key = url[0];
    IImageRepresentation imageRepresentation;
    // The lock covers only the lookup and the store, not the load, so two threads missing the same
    // key can both load and the later put replaces the earlier.
    synchronized (cache) {
      imageRepresentation = cache.get(key);
    }
    if (imageRepresentation != null) {
      ++success;
      logger.debug("readImage() from cache success (" + success + "/" + fail + ")");
      return imageRepresentation;
    } else {
      ++fail;
      logger.debug("readImage() from cache fail (" + success + "/" + fail + ")");
      imageRepresentation = physicalReader.readImage(resourceDescription);
      synchronized (cache) {
        cache.put(key, imageRepresentation);
      }
      return imageRepresentation;
    }
  }
}
