/*
 * Static helpers that build JAI operation chains on PlanarImage: loading by file name or stream,
 * scaling with nearest-neighbour or bilinear interpolation, translating, and cropping. Cropping
 * clips the requested rectangle to the image, crops, then translates the result so it starts at
 * the origin again. Each result is the RenderedOp returned by JAI.create.
 */
package de.gallanix.tools.imaging;

import com.sun.media.jai.codec.FileSeekableStream;
import com.sun.media.jai.codec.SeekableStream;

import java.awt.Rectangle;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;

import javax.media.jai.InterpolationBilinear;
import javax.media.jai.InterpolationNearest;
import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedOp;

/**
 * Utility containing many different methods to transform a PlanarImage
 * to translate, scale, etc.
 */
public class ImageTransformer implements IJaiConstants {

  public static PlanarImage createPlanarImage(String imagePath) {

    return JAI.create("fileload", imagePath); //$NON-NLS-1$
  }

  public static PlanarImage createPlanarImage(File file)
    throws IOException {
    FileSeekableStream stream = new FileSeekableStream(file);
    return createPlanarImage(stream);
  }

  public static PlanarImage createPlanarImage(SeekableStream stream) {
    return JAI.create(JAI_STREAM, stream);
  }

  public static PlanarImage scalePlanarImage(
      final PlanarImage pi,
      final double scaleX,
      final double scaleY,
      boolean useHighQuality) {
    // JAI's scale operation reads its parameters in this order: x factor, y factor, x translation,
    // y translation, interpolation.
    ParameterBlock pb = new ParameterBlock();
    pb.addSource(pi);
    // The factors are narrowed to float, the type JAI's scale operation takes.
    pb.add((float)scaleX);
    pb.add((float)scaleY);
    pb.add(0.0F);
    pb.add(0.0F);
    // Bilinear interpolation is the higher-quality choice; nearest neighbour only copies the
    // closest pixel.
    if (useHighQuality) {
      pb.add(new InterpolationBilinear());
    } else {
      pb.add(new InterpolationNearest());
    }

    return JAI.create(JAI_SCALE, pb);
  }

  /**
   * Creates a new image by cropping the passed image to the passed bounds.
   */
  public static PlanarImage cropPlanarImage(
      PlanarImage image,
      final Rectangle requestedBounds) {
    // The image bounds are placed at 0,0 from the width and height, so the requested rectangle is
    // read in those coordinates.
    Rectangle imageBounds = new Rectangle(0, 0, image.getWidth(), image.getHeight());
    Rectangle cropBounds = createCropBounds(requestedBounds, imageBounds);

    ParameterBlock params = new ParameterBlock();
    params.addSource(image);
    // Crop takes x, y, width and height as floats, in this order.
    params.add((float)cropBounds.x);
    params.add((float)cropBounds.y);
    params.add((float)cropBounds.width);
    params.add((float)cropBounds.height);
    RenderedOp cropped = JAI.create(JAI_CROP, params);
    // Crop keeps the source coordinates, so a crop at (50,50) would start at (50,50); translating
    // by (-50,-50) moves it to the origin.
    return translate(cropped, -cropBounds.x, -cropBounds.y);
  }

  private static Rectangle createCropBounds(
      final Rectangle requestedBounds,
      final Rectangle imageBounds) {
    Rectangle cropBounds = requestedBounds;
    // A rectangle inside the image is used as is; otherwise it is clipped, for example a request
    // of (50,50,100,100) on a 100x80 image becomes (50,50,50,30).
    if (!imageBounds.contains(requestedBounds)) {
      cropBounds = requestedBounds.intersection(imageBounds);
      if (cropBounds.width == 0 || cropBounds.height == 0) {
        String message =
          "Crop bounds (" + requestedBounds + ") empty or outside the image (width=" + imageBounds.getWidth() //$NON-NLS-1$ //$NON-NLS-2$
              + " height=" + imageBounds.getHeight() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
        throw new IllegalArgumentException(message);
      }
    }
    return cropBounds;
  }

  /**
   * Translates the image.
   * 
   * @param dx The distance to move along the X axis.
   * @param dy The distance to move along the Y axis.
   */
  public static PlanarImage translate(
      PlanarImage image,
      final float dx,
      final float dy) {
    ParameterBlock params = new ParameterBlock();
    params.addSource(image);
    params.add(dx);
    params.add(dy);
    return JAI.create(JAI_TRANSLATE, params);
  }
}
