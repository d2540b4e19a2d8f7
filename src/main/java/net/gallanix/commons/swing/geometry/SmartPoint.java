package net.gallanix.commons.swing.geometry;

import java.awt.Point;

public class SmartPoint extends Point {

  public SmartPoint(int x, int y) {
    super(x, y);
  }

  /** The vector from this point to the other one. */
  public SmartPoint getVectorTo(Point other) {
    // Example: from (2, 3) to (5, 1) gives (3, -2).
    return new SmartPoint(other.x - x, other.y - y);
  }
}
