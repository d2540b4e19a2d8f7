/*
 * Entry interface for turning files, byte arrays, URLs, streams or existing rendered images into
 * IImageRepresentation objects. It also selects an IImageEncoder that writes such an image in a
 * given ImageFileFormat, optionally with an explicit configuration.
 */
package de.gallanix.tools.imaging;

import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.UnsupportedImageFileFormatException;
import de.gallanix.tools.imaging.encoder.IImageEncoder;

import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public interface IImaging {

  public IImageRepresentation createImage(RenderedImage image);

  public IImageRepresentation loadImage(File file) throws IOException;

  public IImageRepresentation loadImage(byte[] image) throws IOException;

  public IImageRepresentation loadImage(URL file) throws IOException;

  /**
   * Form without a configuration, for callers content with the format's default settings.
   */
  public IImageEncoder getEncoder(IImageRepresentation image, ImageFileFormat format)
    throws UnsupportedImageFileFormatException;

  public IImageRepresentation loadImage(InputStream inputStream) throws IOException;

  public IImageEncoder getEncoder(
      IImageRepresentation image,
      ImageFileFormat format,
      IImageFileConfiguration configuration) throws UnsupportedImageFileFormatException;

}
