/*
 * Enumerates the output file formats. Each has a display name, a file extension and the color
 * spaces it supports, and the first of those is its default. Each constant overrides accept to
 * call its own visitor method, so code such as ImageEncoder.createBitmap can branch on the format
 * without a switch.
 */
package de.gallanix.lib.image;

import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import net.gallanix.commons.core.util.Ensure;

public enum ImageFileFormat {
  GIF("GIF", "gif", ImageColorSpace.RGB) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitGif();
    }
  },
  JPG("JPG", "jpg", ImageColorSpace.RGB) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitJpg();
    }
  },
  PNG("PNG", "png", ImageColorSpace.RGB) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitPng();
    }
  },
  SVG("SVG", "svg", ImageColorSpace.RGB) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitSvg();
    }
  },
  TIFF("TIFF", "tif", ImageColorSpace.RGB, ImageColorSpace.CMYK) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitTiff();
    }
  };

  private final String name;
  private final String fileExtension;
  /**
   * Every constant passes at least one color space, which getDefaultColorSpace relies on when it
   * reads index 0.
   */
  private final ImageColorSpace[] colorSpaces;

  private ImageFileFormat(
      String name,
      String fileExtension,
      ImageColorSpace... colorSpaces) {
    Ensure.ensureArgumentNotNullOrEmpty(colorSpaces);
    this.name = name;
    this.fileExtension = fileExtension;
    this.colorSpaces = colorSpaces;
  }

  public String getFileExtension() {
    return fileExtension;
  }

  public ImageColorSpace[] getSupportedColorSpaces() {
    return colorSpaces;
  }

  /**
   * For example, TIFF lists RGB before CMYK, so its default is RGB.
   */
  public ImageColorSpace getDefaultColorSpace() {
    return colorSpaces[0];
  }

  /**
   * Linear scan using equals; among the constants, only TIFF accepts CMYK.
   */
  public boolean isSupportedColorSpace(ImageColorSpace value) {
    for (ImageColorSpace colorSpace : colorSpaces) {
      if (colorSpace.equals(value)) {
        return true;
      }
    }
    return false;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }

  public abstract void accept(IImageFileFormatVisitor visitor);
}
