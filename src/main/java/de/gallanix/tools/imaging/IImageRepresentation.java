package de.gallanix.tools.imaging;

import de.gallanix.tools.imaging.colormodel.ColorLookupTableModificationModel;
import de.gallanix.tools.imaging.transparency.TransparencyProperties;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

/**
 * Image whose derived instances are new objects; the source image itself is left unchanged.
 */
public interface IImageRepresentation {

  public int getWidth();

  public int getHeight();

  public BufferedImage getAsBufferedImage();

  /**
   * Returns a clone of this image with attached {@link TransparencyProperties}.
   */
  @Deprecated
  IImageRepresentation getTransparentInstance(TransparencyProperties descriptor) throws InvalidImageOperationException;

  /**
   * Returns a clone of this image with transparency on one color index.
   */
  @Deprecated
  public IImageRepresentation getTransparentInstance(final int colorIndex) throws InvalidImageOperationException;

  /**
   * Returns a clone of this image with transparency on one color.
   */
  public IImageRepresentation getTransparentInstance(final Color color) throws InvalidImageOperationException;

  /**
   * The crop area must have positive width and height and overlap the image; the result starts at
   * the origin.
   */
  public IImageRepresentation getCroppedInstance(Rectangle cropArea);

  /**
   * Scale factors multiply the size, e.g. 0.5 halves width and height; without high quality
   * nearest neighbour is used.
   */
  public IImageRepresentation getScaledInstance(double scaleFactor);

  public IImageRepresentation getScaledInstance(double scaleFactor, boolean useHighQuality);

  public IImageRepresentation getScaledInstance(double scaleFactorX, double scaleFactorY);

  public IImageRepresentation getScaledInstance(double scaleFactorX, double scaleFactorY, boolean useHighQuality);

  public ColorModel getColorModel();

  public IImageRepresentation getTransformedInstance(
      ColorLookupTableModificationModel colorModificationTable) throws InvalidImageOperationException;

  /**
   * Returns a copy with the given translucency percentage applied.
   */
  public IImageRepresentation getTranslucentInstance(double percent) throws InvalidImageOperationException;

  /**
   * The size of the image
   */
  public Dimension getSize();

}
