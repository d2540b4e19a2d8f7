/*
 * Mutable Dimension2D that holds width and height as doubles and can be copied from any
 * Dimension2D. Equality compares exact values against any Dimension2D, and hashCode combines the
 * same two fields.
 */
package de.gallanix.lib.gui.java2d;

import java.awt.geom.Dimension2D;
import java.io.Serializable;

/**
 * A dimension in double precision.
 */
public class DoubleDimension extends Dimension2D implements Serializable {

  private double width;
  private double height;

  public DoubleDimension(double width, double height) {
    this.width = width;
    this.height = height;
  }

  public DoubleDimension(Dimension2D dimension) {
    this(dimension.getWidth(), dimension.getHeight());
  }

  @Override
  public double getWidth() {
    return width;
  }

  @Override
  public double getHeight() {
    return height;
  }

  @Override
  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    // Exact comparison, so 2.0 by 3.0 equals an integer Dimension of 2 by 3 but not 2.0000001 by
    // 3.0.
    return o instanceof Dimension2D && ((Dimension2D) o).getWidth() == width && ((Dimension2D) o).getHeight() == height;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(width) * 31 + Double.hashCode(height);
  }

  @Override
  public String toString() {
    // E.g. width 2.5 and height 3 print as "2.5x3.0".
    return width + "x" + height; //$NON-NLS-1$
  }
}
