/*
 * Immutable bundle of resolution, file format and color space that describes how an image is to be
 * written.
 */
package de.gallanix.lib.image;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

public class ImageOutputFormatOptions {
  private final ImageResolution resolution;
  private final ImageFileFormat fileFormat;
  private final ImageColorSpace colorSpace;

  public ImageOutputFormatOptions(
      ImageResolution resolution,
      ImageFileFormat fileFormat) {
    // Without an explicit color space, the format's default is used, for example RGB for TIFF;
    // fileFormat must not be null here.
    this(resolution, fileFormat, fileFormat.getDefaultColorSpace());
  }

  public ImageOutputFormatOptions(
      ImageResolution resolution,
      ImageFileFormat fileFormat,
      ImageColorSpace colorSpace) {
    this.resolution = resolution;
    this.fileFormat = fileFormat;
    this.colorSpace = colorSpace;
  }

  public ImageResolution getResolution() {
    return resolution;
  }

  public ImageFileFormat getFileFormat() {
    return fileFormat;
  }

  public ImageColorSpace getColorSpace() {
    return colorSpace;
  }
}
