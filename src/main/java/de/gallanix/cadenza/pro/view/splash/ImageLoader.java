/*
 * Loads an image by path through the given image provider's animated-image lookup; subclasses can
 * choose another source first.
 */
package de.gallanix.cadenza.pro.view.splash;

import java.awt.Image;

import net.gallanix.commons.swing.image.IImageProvider;

public class ImageLoader {

  public Image loadImage(IImageProvider provider, String imagePath) {
    return provider.getAnimatedImage(imagePath);
  }

}
