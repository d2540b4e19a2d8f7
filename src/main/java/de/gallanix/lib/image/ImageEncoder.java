/*
 * Writes a BufferedImage to an output stream as GIF, JPEG, TIFF or PNG and closes the stream
 * afterwards. GIF goes to GifEncoder and JPEG to the com.sun JPEG codec. TIFF and PNG share
 * createImage, which hands JAI's ImageCodec a format name and a matching parameter object.
 * createBitmap picks the writer from an ImageFileFormat through its visitor, carries checked
 * IOExceptions out of the visitor as RuntimeExceptions, and unwraps them again so callers see the
 * original exception.
 */
package de.gallanix.lib.image;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.sun.media.jai.codec.ImageCodec;
import com.sun.media.jai.codec.ImageEncodeParam;
import com.sun.media.jai.codec.PNGEncodeParam;
import com.sun.media.jai.codec.TIFFEncodeParam;

import de.gallanix.tools.imaging.encoder.implementation.GifEncoder;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

public class ImageEncoder {

  /**
   * Closes out after encoding, so the stream takes no further data; every writer here does the
   * same.
   */
  public static void createGIF(BufferedImage bufferedImage, OutputStream out) throws IOException {
    GifEncoder.encodeImage(bufferedImage, out);
    out.close();
  }

  /**
   * @param bufferedImage image to write (RGB)
   * @param out output stream
   */
  public static void createJPEG(BufferedImage bufferedImage, OutputStream out) throws IOException {
    // Quality 100 becomes 1.0f in the overload below, the top of the range.
    createJPEG(bufferedImage, 100, out);
  }

  /**
   * @param bufferedImage image to write (RGB)
   * @param quality quality between 0 and 100
   * @param out output stream
   */
  public static void createJPEG(
      BufferedImage bufferedImage,
      int quality,
      OutputStream out)
      throws IOException {
    JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
    JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(bufferedImage);
    // Maps the 0 to 100 scale onto the codec's 0.0 to 1.0 range; for example 75 becomes 0.75f.
    param.setQuality(quality / 100f, true);
    encoder.encode(bufferedImage, param);
    out.close();
  }

  public static void createTIFF(BufferedImage bufferedImage, OutputStream outputStream)
      throws IOException {
    TIFFEncodeParam params = new TIFFEncodeParam();
    // Value 1 is the TIFF compression code for uncompressed data.
    int compressionNone = 1;
    params.setCompression(compressionNone);
    createImage("TIFF", params, bufferedImage, outputStream);
  }

  public static void createPNG(BufferedImage bufferedImage, OutputStream out) throws IOException {
    ImageEncodeParam encodeParameters = PNGEncodeParam.getDefaultEncodeParam(bufferedImage);
    createImage("png", encodeParameters, bufferedImage, out);
  }

  private static void createImage(
      String codecName,
      ImageEncodeParam encodeParameters,
      BufferedImage bufferedImage,
      OutputStream out)
      throws IOException {

    // The codec name selects the JAI encoder, and the parameter object must fit that format, as
    // createTIFF and createPNG supply.
    ImageCodec.createImageEncoder(codecName, out, encodeParameters).encode(bufferedImage);
    out.flush();
    out.close();
  }

  public static void createBitmap(
      final BufferedImage bufferedImage,
      final OutputStream outputStream,
      ImageFileFormat fileFormat)
      throws IOException {
    // The visitor methods declare no checked exceptions, so each writer's IOException is wrapped
    // in a RuntimeException there and unwrapped in the catch below.
    try {
      fileFormat.accept(
          new IImageFileFormatVisitor() {

            @Override
            public void visitWmf() {
              // WMF, PDF and SVG are rejected with an exception that has no cause, so the catch
              // below rethrows it unchanged.
              throw new UnsupportedOperationException("WMF illegal bitmapFormat");
            }

            @Override
            public void visitPdf() {
              throw new UnsupportedOperationException("PDF is illegal bitmapFormat");
            }

            @Override
            public void visitSvg() {
              throw new UnsupportedOperationException("SVG is illegal bitmapFormat");
            }

            @Override
            public void visitPng() {
              try {
                createPNG(bufferedImage, outputStream);
              } catch (IOException e) {
                throw new RuntimeException(e);
              }
            }

            @Override
            public void visitJpg() {
              try {
                createJPEG(bufferedImage, outputStream);
              } catch (IOException e) {
                throw new RuntimeException(e);
              }
            }

            @Override
            public void visitGif() {
              try {
                createGIF(bufferedImage, outputStream);
              } catch (IOException e) {
                throw new RuntimeException(e);
              }
            }

            @Override
            public void visitTiff() {
              try {
                createTIFF(bufferedImage, outputStream);
              } catch (IOException e) {
                throw new RuntimeException(e);
              }
            }
          });
    } catch (RuntimeException e) {
      // An IOException from an encoder reaches the caller as that same IOException. Error and
      // RuntimeException causes are rethrown directly, and anything else leaves the wrapper as it
      // is.
      Throwable cause = e.getCause();
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      if (cause instanceof IOException) {
        throw (IOException) cause;
      }
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw e;
    }
  }
}
