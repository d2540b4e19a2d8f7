package net.gallanix.commons.swing.geometry;

import java.awt.Dimension;

public class SmartDimension extends Dimension {

  public SmartDimension(int width, int height) {
    super(width, height);
  }

  /** A new dimension, larger by the given amounts. */
  public SmartDimension resize(int dWidth, int dHeight) {
    // Negative amounts shrink it. This dimension stays unchanged.
    return new SmartDimension(width + dWidth, height + dHeight);
  }
}
