// Stand-in for Java Advanced Imaging (javax.media.jai.RenderedOp): the result of a JAI operation, computed at once.
package javax.media.jai;

import java.awt.image.BufferedImage;

public class RenderedOp extends PlanarImage {

  RenderedOp(BufferedImage image, int minX, int minY) {
    super(image, minX, minY);
  }
}
