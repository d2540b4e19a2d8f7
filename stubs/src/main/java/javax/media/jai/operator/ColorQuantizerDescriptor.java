// Stand-in for Java Advanced Imaging (javax.media.jai.operator.ColorQuantizerDescriptor): reduces an image to an indexed one with few colours.
package javax.media.jai.operator;

import java.awt.RenderingHints;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.JAI;
import javax.media.jai.RenderedOp;

public class ColorQuantizerDescriptor {

  public static final String MEDIANCUT = "MEDIANCUT";

  /** Median cut to at most maxColorNum colours; the other arguments are not supported (null). */
  public static RenderedOp create(RenderedImage source, String algorithm, Integer maxColorNum,
      Integer upperBound, Object roi, Integer xPeriod, Integer yPeriod, RenderingHints hints) {
    // Any algorithm name gives median cut, unlike JAI.
    ParameterBlock block = new ParameterBlock().addSource(source).add(maxColorNum == null ? Integer.valueOf(256) : maxColorNum);
    return JAI.create("ColorQuantizer", block, hints);
  }
}
