/*
 * Wraps the three bitmap image formats GIF, JPG and PNG as fixed singleton instances. Each
 * instance is an anonymous subclass that dispatches to the matching visitor method. getBy maps a
 * general image format to one of these instances and rejects any other format. The accessors and
 * equals pass name, extension and identity through to the wrapped format.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.lib.image.IImageFileFormatVisitor;
import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.io.UnsupportedFileFormatException;

public abstract class DBitmapFormat {

  public static final DBitmapFormat GIF = new DBitmapFormat(ImageFileFormat.GIF) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitGif();
    }
  };

  public static final DBitmapFormat JPG = new DBitmapFormat(ImageFileFormat.JPG) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitJpg();
    }
  };

  public static final DBitmapFormat PNG = new DBitmapFormat(ImageFileFormat.PNG) {
    @Override
    public void accept(IImageFileFormatVisitor visitor) {
      visitor.visitPng();
    }
  };

  private ImageFileFormat encapsulatedImageFormat;

  /**
   * Private, so the three constants declared here are the only instances, and outside code can
   * reach them only through the fields or getBy.
   */
  private DBitmapFormat(ImageFileFormat encapsulatedImageFormat) {
    this.encapsulatedImageFormat = encapsulatedImageFormat;
  }

  /**
   * Compares by reference, so only the exact GIF, JPG and PNG constants of ImageFileFormat match.
   * Any other value, null included, falls through every branch to the exception.
   */
  public static DBitmapFormat getBy(ImageFileFormat imageFormat)
      throws UnsupportedFileFormatException {
    if (imageFormat == ImageFileFormat.GIF) {
      return GIF;
    }
    else if (imageFormat == ImageFileFormat.JPG) {
      return JPG;
    }
    else if (imageFormat == ImageFileFormat.PNG) {
      return PNG;
    }
    else {
      throw new UnsupportedFileFormatException("Image format must be a bitmap format");
    }
  }

  public abstract void accept(IImageFileFormatVisitor visitor);

  public ImageFileFormat getImageFileFormat() {
    return encapsulatedImageFormat;
  }

  public String getFileExtension() {
    return encapsulatedImageFormat.getFileExtension();
  }

  public String getName() {
    return encapsulatedImageFormat.getName();
  }

  /**
   * Compares the wrapped formats of two instances; any other argument is passed to the wrapped
   * format's own equals.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof DBitmapFormat) {
      return encapsulatedImageFormat.equals(((DBitmapFormat) obj).encapsulatedImageFormat);
    }
    return encapsulatedImageFormat.equals(obj);
  }

  @Override
  public int hashCode() {
    // Uses the wrapped format's hash, matching equals, which also looks only at the wrapped
    // format, so equal instances hash alike.
    return encapsulatedImageFormat.hashCode();
  }


}
