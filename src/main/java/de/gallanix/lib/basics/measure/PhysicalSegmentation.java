/*
 * Keeps a sequence of segment sizes and derives each segment's start by summing the sizes that
 * come before it.
 */
package de.gallanix.lib.basics.measure;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.Range;

/**
 * A {@link PhysicalSegmentation} defines a fixed segmentation of a physical measure.
 */
public class PhysicalSegmentation {

  private final Quantity[] segments;

  public PhysicalSegmentation(Quantity[] segments) {
    this.segments = segments;
  }

  public int getSegmentCount() {
    return segments.length;
  }

  public Quantity getSegmentSize(int index) {
    return segments[index];
  }

  public Quantity getSegmentStart(int index) {
    Ensure.ensureArgumentIndexInBounds(index, new Range(0, segments.length - 1));

    // Starting from a zero in points keeps the sum in points; index 0 yields 0pt, and for [10mm,
    // 5pt] index 1 yields 10mm converted to points.
    Quantity start = Quantity.pt(0.0);
    for (int i = 0; i < index; i++) {
      start = start.plus(segments[i]);
    }
    return start;
  }
}
