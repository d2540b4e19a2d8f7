// Stand-in for the JAI codec (com.sun.media.jai.codec.PNGEncodeParam): PNG settings; the JDK's PNG writer picks them from the image.
package com.sun.media.jai.codec;

import java.awt.image.RenderedImage;

public class PNGEncodeParam implements ImageEncodeParam {

  public static PNGEncodeParam getDefaultEncodeParam(RenderedImage image) {
    // The image is ignored here; JAI chooses a palette, gray or RGB parameter subclass from it.
    return new PNGEncodeParam();
  }
}
