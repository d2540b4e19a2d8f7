package net.gallanix.commons.swing.geometry;

import java.awt.Dimension;

public class DimensionUtilities {

  private DimensionUtilities() {
    // static only
  }

  /** The largest size with the given width to height ratio that fits into the container. */
  public static Dimension fitInto(double ratioWidthToHeight, Dimension container) {
    // Example: ratio 2.0 into 300x200 (ratio 1.5). The target is wider, so the width limits it:
    // 300x150.
    double containerRatio = (double) container.width / container.height;
    if (ratioWidthToHeight > containerRatio) {
      return new Dimension(container.width, (int) Math.round(container.width / ratioWidthToHeight));
    }
    return new Dimension((int) Math.round(container.height * ratioWidthToHeight), container.height);
  }
}
