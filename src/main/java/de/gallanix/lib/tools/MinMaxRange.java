/*
 * An immutable pair of bounds with its width, compared and hashed by both bounds.
 */
package de.gallanix.lib.tools;

import java.io.Serializable;

/**
 * A closed range of double values.
 */
public class MinMaxRange implements Serializable {

  private final double min;
  private final double max;

  /**
   * The bounds are not checked against each other, so new MinMaxRange(5, 2) has a width of -3.
   */
  public MinMaxRange(double min, double max) {
    this.min = min;
    this.max = max;
  }

  /** The range 0..1, for columns without values. */
  public static MinMaxRange createDefaultRange() {
    return new MinMaxRange(0.0, 1.0);
  }

  public double getMin() {
    return min;
  }

  public double getMax() {
    return max;
  }

  public double getWidth() {
    return max - min;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof MinMaxRange && ((MinMaxRange) o).min == min && ((MinMaxRange) o).max == max;
  }

  @Override
  public int hashCode() {
    // Combines the two bound hashes with the factor 31, so swapping min and max usually changes
    // the hash.
    return Double.hashCode(min) * 31 + Double.hashCode(max);
  }

  @Override
  public String toString() {
    return "[" + min + ", " + max + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
