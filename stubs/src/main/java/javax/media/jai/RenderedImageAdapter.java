// Stand-in for Java Advanced Imaging (javax.media.jai.RenderedImageAdapter): any RenderedImage used as a PlanarImage.
package javax.media.jai;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.util.Hashtable;

public class RenderedImageAdapter extends PlanarImage {

  public RenderedImageAdapter(RenderedImage image) {
    super(toBufferedImage(image), image.getMinX(), image.getMinY());
  }

  static BufferedImage toBufferedImage(RenderedImage image) {
    if (image instanceof BufferedImage) {
      return (BufferedImage)image;
    }
    if (image instanceof PlanarImage) {
      return ((PlanarImage)image).image;
    }
    // Other images are copied into a BufferedImage at once, whereas JAI's adapter forwards calls
    // to the wrapped image.
    ColorModel cm = image.getColorModel();
    WritableRaster raster = cm.createCompatibleWritableRaster(image.getWidth(), image.getHeight());
    raster.setRect(-image.getMinX(), -image.getMinY(), image.getData());
    return new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), new Hashtable<Object, Object>());
  }
}
