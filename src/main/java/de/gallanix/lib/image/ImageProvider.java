/*
 * Adapts the commons image provider, rooted at a path, to IImageProvider and changes how load
 * failures surface. Each ImageLoadingException is logged, and the caller then gets null, or a red
 * 16x16 placeholder when hasDummyImage is set. The icon methods build on the image methods and
 * wrap any non-null image in an ImageIcon.
 */
package de.gallanix.lib.image;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import net.gallanix.commons.swing.image.IImageProvider;
import net.gallanix.commons.swing.image.ImageLoadingException;

public class ImageProvider implements IImageProvider {

  private final net.gallanix.commons.swing.image.ImageProvider imageProvider;
  private final boolean hasDummyImage;
  private final Logger logger;

  /**
   * A null rootPath is rejected before the delegate is created.
   */
  public ImageProvider(String rootPath, boolean hasDummyImage) {
    if (rootPath == null) {
      throw new IllegalArgumentException("RootPath is null.");
    }
    imageProvider = new net.gallanix.commons.swing.image.ImageProvider(rootPath);
    this.hasDummyImage = hasDummyImage;
    logger = Logging.getLogger(getClass());
  }

  public ImageProvider(String rootPath) {
    this(rootPath, false);
  }

  @Override
  public Image getImage(String relativePath) {
    try {
      return imageProvider.getImage(relativePath);
    } catch (ImageLoadingException e) {
      logger.error(e);
      if (hasDummyImage) {
        return getDummyImage();
      }
      return null;
    }
  }

  @Override
  public Image getAnimatedImage(String relativePath) {
    try {
      return imageProvider.getAnimatedImage(relativePath);
    } catch (ImageLoadingException e) {
      logger.error(e);
      if (hasDummyImage) {
        return getDummyImage();
      }
      return null;
    }
  }

  /**
   * Builds a new placeholder on every call, so failed lookups never share one image instance.
   */
  private Image getDummyImage() {
    BufferedImage bufferedImage = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics graphics = bufferedImage.getGraphics();
    graphics.setColor(Color.red);
    graphics.fillRect(0, 0, 16, 16);
    return bufferedImage;
  }

  @Override
  public Icon getImageIcon(String relativePath) {
    Image image = getImage(relativePath);
    // Returns null only when getImage did, which after a failed load happens only without a dummy
    // image.
    return image == null ? null : new ImageIcon(image);
  }

  @Override
  public Icon getAnimatedImageIcon(String relativePath) {
    Image image = getAnimatedImage(relativePath);
    return image == null ? null : new ImageIcon(image);
  }
}
