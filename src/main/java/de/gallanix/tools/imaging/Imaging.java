/*
 * Lazily created single implementation of IImaging. File, byte-array and InputStream loads each
 * wrap their source in a SeekableStream and decode it with JAI's stream operation. A URL goes to
 * JAI's URL operation and a RenderedImage is adapted directly, each result wrapped in an
 * ImageRepresentation. getEncoder compares the format against four known formats in turn, returns
 * a matching encoder and throws for anything else.
 */
package de.gallanix.tools.imaging;

import com.sun.media.jai.codec.ByteArraySeekableStream;
import com.sun.media.jai.codec.FileSeekableStream;
import com.sun.media.jai.codec.MemoryCacheSeekableStream;
import com.sun.media.jai.codec.SeekableStream;

import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.UnsupportedImageFileFormatException;
import de.gallanix.tools.imaging.encoder.GifImageEncoder;
import de.gallanix.tools.imaging.encoder.IImageEncoder;
import de.gallanix.tools.imaging.encoder.JPEGImageEncoder;
import de.gallanix.tools.imaging.encoder.PNGImageEncoder;
import de.gallanix.tools.imaging.encoder.TiffImageEncoder;

import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.media.jai.JAI;
import javax.media.jai.RenderedImageAdapter;
import javax.media.jai.RenderedOp;

/**
 * The main entry point for this package. Creates other classes, especially implementations of
 * {@link IImageEncoder}.
 */
public class Imaging implements IImaging, IJaiConstants {

  private static Imaging instance;

  private Imaging() {
    // nothing to do
  }

  /**
   * Synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized IImaging getDefault() {
    if (instance == null) {
      instance = new Imaging();
    }
    return instance;
  }

  @Override
  public IImageRepresentation loadImage(File file) throws IOException {
    FileSeekableStream stream = new FileSeekableStream(file);
    return loadImage(stream);
  }

  @Override
  public IImageRepresentation loadImage(byte[] data) throws IOException {
    // The whole image is already in memory, so the byte array serves directly as the seekable
    // source.
    ByteArraySeekableStream stream = new ByteArraySeekableStream(data);
    return loadImage(stream);
  }

  @Override
  public IImageRepresentation loadImage(URL url) {
    // Unlike the other loaders, this one declares no IOException.
    return new ImageRepresentation(JAI.create(JAI_URL, url));
  }

  private IImageRepresentation loadImage(final SeekableStream stream) {
    RenderedOp image = JAI.create(JAI_STREAM, stream);
    return new ImageRepresentation(image);
  }

  @Override
  public IImageEncoder getEncoder(IImageRepresentation image, ImageFileFormat format)
    throws UnsupportedImageFileFormatException {
    // The default color space must be non-null, because ImageFileConfiguration rejects null.
    ImageFileConfiguration configuration = new ImageFileConfiguration(format.getDefaultColorSpace());
    return getEncoder(image, format, configuration);
  }

  @Override
  public IImageEncoder getEncoder(
      IImageRepresentation image,
      ImageFileFormat format,
      IImageFileConfiguration configuration) throws UnsupportedImageFileFormatException {
    // The first matching format decides the encoder; a format matching none of the four leads to
    // the exception below, whose message names it.
    if (format.equals(ImageFileFormat.PNG)) {
      return new PNGImageEncoder(image, configuration);
    }
    if (format.equals(ImageFileFormat.JPG)) {
      return new JPEGImageEncoder(image, configuration);
    }
    if (format.equals(ImageFileFormat.GIF)) {
      return new GifImageEncoder(image, configuration);
    }
    if (format.equals(ImageFileFormat.TIFF)) {
      return new TiffImageEncoder(image, configuration);
    }
    String message = "Graphic format is not supported: " + format.getName(); //$NON-NLS-1$
    throw new UnsupportedImageFileFormatException(message);
  }

  @Override
  public IImageRepresentation loadImage(InputStream inputStream) {
    // An InputStream cannot seek, so this stream caches what it reads in memory to let the decoder
    // move back.
    MemoryCacheSeekableStream stream = new MemoryCacheSeekableStream(inputStream);
    return loadImage(stream);
  }

  @Override
  public IImageRepresentation createImage(RenderedImage image) {
    // The adapter presents any RenderedImage as the PlanarImage that ImageRepresentation requires.
    RenderedImageAdapter adapter = new RenderedImageAdapter(image);
    return new ImageRepresentation(adapter);
  }
}
