/*
 * Wraps a JAI PlanarImage behind IImageRepresentation. Each operation returns a new wrapper around
 * a derived PlanarImage and leaves this one unchanged. Width and height come from a size that is
 * computed on first use. Color-table operations pass that cached size on because they keep the
 * dimensions, while crop and scale start without one. The constructors are not public, so
 * instances come from Imaging or from these operations.
 */
package de.gallanix.tools.imaging;

import de.gallanix.tools.imaging.colormodel.ColorLookupTableAlgorithms;
import de.gallanix.tools.imaging.colormodel.ColorLookupTableModificationModel;
import de.gallanix.tools.imaging.transparency.TransparencyProperties;
import de.gallanix.tools.imaging.transparency.TransparencyType;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;

import javax.media.jai.PlanarImage;

import net.gallanix.commons.core.util.Ensure;

public class ImageRepresentation implements IImageRepresentation {

  private final PlanarImage image;

  /**
   * Null until getSize first reads the image bounds, or taken from the source image when a color
   * operation creates this wrapper.
   */
  private Dimension size;

  /**
   * Used by Imaging; the size is left null and computed on demand.
   */
  ImageRepresentation(PlanarImage image) {
    this(image, null);
  }

  private ImageRepresentation(PlanarImage image, Dimension size) {
    this.image = image;
    this.size = size;
  }

  @Override
  public ColorModel getColorModel() {
    return image.getColorModel();
  }

  @Override
  public BufferedImage getAsBufferedImage() {
    return image.getAsBufferedImage();
  }

  @Override
  public int getWidth() {
    return getSize().width;
  }

  @Override
  public int getHeight() {
    return getSize().height;
  }

  public PlanarImage getPlanarImage() {
    return image;
  }

  public void dump() {
    System.out.println(this);
  }

  @Override
  public String toString() {
    return "ImageRepresentation{" + " width=" + getWidth() + ", height=" + getHeight() + "}";
  }

  @Deprecated
  @Override
  public IImageRepresentation getTransparentInstance(TransparencyProperties transparency)
    throws InvalidImageOperationException {
    // A null or disabled descriptor returns this same instance; otherwise the COLOR or COLOR_INDEX
    // type is dispatched and any other type throws.
    if (transparency != null && transparency.isEnabled()) {
      if (transparency.getType() == TransparencyType.COLOR) {
        return getTransparentInstance(transparency.getColor());
      } else if (transparency.getType() == TransparencyType.COLOR_INDEX) {
        return getTransparentInstance(transparency.getColorIndex());
      } else {
        String message = "Type of transparecny is not supported: " + transparency.getType(); //$NON-NLS-1$
        throw new InvalidImageOperationException(message);
      }
    }
    return this;
  }

  @Deprecated
  @Override
  public IImageRepresentation getTransparentInstance(int colorIndex) throws InvalidImageOperationException {
    return new ImageRepresentation(ColorLookupTableAlgorithms.createTranslucent(image, colorIndex), size);
  }

  @Override
  public IImageRepresentation getTransparentInstance(Color color) throws InvalidImageOperationException {
    return new ImageRepresentation(ColorLookupTableAlgorithms.createTranslucent(image, color), size);
  }

  @Override
  public IImageRepresentation getCroppedInstance(Rectangle bounds) {
    // A zero or negative width or height is rejected here, before ImageTransformer clips the
    // bounds to the image.
    String message = "Crop bounds must have positive size, was " + bounds; //$NON-NLS-1$
    Ensure.ensureArgumentTrue(message, bounds.getWidth() > 0 && bounds.getHeight() > 0);
    // No size is passed because the cropped image has different dimensions.
    return new ImageRepresentation(ImageTransformer.cropPlanarImage(this.image, bounds));
  }

  @Override
  public IImageRepresentation getScaledInstance(double scaleFactor) {
    return getScaledInstance(scaleFactor, false);
  }

  @Override
  public IImageRepresentation getScaledInstance(double scaleFactor, boolean useHighQuality) {
    return getScaledInstance(scaleFactor, scaleFactor, useHighQuality);
  }

  @Override
  public IImageRepresentation getScaledInstance(double scaleFactorX, double scaleFactorY) {
    return getScaledInstance(scaleFactorX, scaleFactorY, false);
  }

  @Override
  public IImageRepresentation getScaledInstance(double scaleFactorX, double scaleFactorY, boolean useHighQuality) {
    // Negative factors are rejected; a zero factor passes these checks.
    Ensure.ensureArgumentTrue("ScaleFactor must be positive, was " + scaleFactorX, scaleFactorX >= 0); //$NON-NLS-1$
    Ensure.ensureArgumentTrue("ScaleFactor must be positive, was " + scaleFactorY, scaleFactorY >= 0); //$NON-NLS-1$
    PlanarImage planarImage = ImageTransformer.scalePlanarImage(getPlanarImage(), scaleFactorX, scaleFactorY,
      useHighQuality);
    // The scaled image has new dimensions, so its size is computed afresh.
    return new ImageRepresentation(planarImage);
  }

  @Override
  public Dimension getSize() {
    // Computed once and cached; for example, bounds of 640x480 at any origin give a size of
    // 640x480, which also serves getWidth and getHeight.
    if (size == null) {
      Rectangle bounds = image.getBounds();
      size = bounds.getSize();
    }
    return size;
  }

  @Override
  public IImageRepresentation getTransformedInstance(ColorLookupTableModificationModel colorModificationTable)
    throws InvalidImageOperationException {
    // A colour lookup change keeps the dimensions, so the cached size is reused.
    return new ImageRepresentation(ColorLookupTableAlgorithms.createTransformed(image, colorModificationTable), size);
  }

  @Override
  public IImageRepresentation getTranslucentInstance(double percent) throws InvalidImageOperationException {
    return new ImageRepresentation(ColorLookupTableAlgorithms.createTranslucent(image, percent), size);
  }

}
