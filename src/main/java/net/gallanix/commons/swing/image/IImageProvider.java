package net.gallanix.commons.swing.image;

import java.awt.Image;

import javax.swing.Icon;

/** Loads images by their path relative to a root. */
public interface IImageProvider {

  Image getImage(String relativePath);

  /** @return the image with its animation, as of an animated GIF */
  Image getAnimatedImage(String relativePath);

  /**
   * Icon variants of the two loaders above.
   */
  Icon getImageIcon(String relativePath);

  Icon getAnimatedImageIcon(String relativePath);
}
