/*
 * Holds a fixed target resolution and a screen-space size that is set later. The output size is
 * derived from the screen size, scaled from ImageResolution.SCREEN to the target resolution.
 * setScreenSize must be called before either size getter.
 */
package de.gallanix.lib.image;

import java.awt.Dimension;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractPrintOutput implements IPrintOutput {

  private Dimension imageSize;
  private Dimension screenSize;
  /**
   * Fixed at construction; the scaling in createImageSize depends on it.
   */
  private final ImageResolution resolution;

  public AbstractPrintOutput(ImageResolution resolution) {
    this.resolution = resolution;
  }

  public ImageResolution getResolution() {
    return resolution;
  }

  public void setScreenSize(Dimension screenSize) {
    // The size must be non-null with strictly positive width and height. Each check goes through
    // Ensure before the field is assigned.
    Ensure.ensureNotNull("ScreenSize for printing must not be null.", screenSize);
    Ensure.ensureFalse("ScreenWidth must be greater than zero.", screenSize.width <= 0);
    Ensure.ensureFalse("ScreenHeight must be greater than zero.", screenSize.height <= 0);
    this.screenSize = screenSize;
  }

  /**
   * Width and height are scaled independently with the same source and target resolutions.
   */
  private static Dimension createImageSize(Dimension screenSize, ImageResolution resolution) {
    final int imageWidth = resolution.scaleFrom(screenSize.width, ImageResolution.SCREEN);
    final int imageHeight = resolution.scaleFrom(screenSize.height, ImageResolution.SCREEN);
    return new Dimension(imageWidth, imageHeight);
  }

  public final Dimension getOutputSize() {
    Ensure.ensureNotNull("No screenSize for print compont set.", screenSize);
    // The scaled size is computed on the first call and reused by later calls.
    if (imageSize == null) {
      imageSize = createImageSize(screenSize, resolution);
    }
    return imageSize;
  }

  public final Dimension getScreenImageSize() {
    Ensure.ensureNotNull("No screenSize for print compont set.", screenSize);
    return screenSize;
  }

}
