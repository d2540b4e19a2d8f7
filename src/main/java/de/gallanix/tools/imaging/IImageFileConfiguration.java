/*
 * Supplies the color space that is passed to image encoders.
 */
package de.gallanix.tools.imaging;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

public interface IImageFileConfiguration {
  public ImageColorSpace getColorSpace();
}
