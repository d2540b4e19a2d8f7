/*
 * Loads an image from a URL named by a system property when that property is set, otherwise from a
 * fallback path through the superclass's provider lookup.
 */
package de.gallanix.cadenza.pro.view.splash;

import de.gallanix.lib.logging.Logging;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import net.gallanix.commons.core.exception.ConfigurationException;
import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.swing.image.IImageProvider;

public class PropertyImageLoader extends ImageLoader {

  private static final ILogger logger = Logging.getLogger(PropertyImageLoader.class);

  private final String imageUrlProperty;

  public PropertyImageLoader(String imageUrlProperty) {
    this.imageUrlProperty = imageUrlProperty;
  }

  @Override
  public Image loadImage(IImageProvider provider, String fallbackPath) {
    String imageUrl = System.getProperty(imageUrlProperty);
    // Property unset: use the provider with the fallback path.
    if (imageUrl == null) {
      return super.loadImage(provider, fallbackPath);
    }
    URL url;
    try {
      url = new URL(imageUrl);
      logger.debug("Loading image from " + url); //$NON-NLS-1$
      // Toolkit.createImage loads the image asynchronously, so an unreachable URL is not reported
      // here.
      return Toolkit.getDefaultToolkit().createImage(url);
    }
    catch (MalformedURLException e) {
      // A value without a protocol, such as /img/splash.png, is a configuration error and does not
      // fall back to the path.
      throw new ConfigurationException("Illegal value for optional system property "
          + imageUrlProperty + " - must be an URL, but was: '" + imageUrl + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

  }

}
