/*
 * Immutable configuration holding one color space, rejected if null. Imaging builds one from a
 * format's default color space when the caller passes no configuration.
 */
package de.gallanix.tools.imaging;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import net.gallanix.commons.core.util.Ensure;

public final class ImageFileConfiguration implements IImageFileConfiguration {

  private final ImageColorSpace colorSpace;

  public ImageFileConfiguration(final ImageColorSpace colorSpace) {
    Ensure.ensureArgumentNotNull(colorSpace);
    this.colorSpace = colorSpace;
  }

  @Override
  public ImageColorSpace getColorSpace() {
    return colorSpace;
  }

}
