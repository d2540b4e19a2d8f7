/*
 * Coordinate transformer that changes nothing: points are returned as the same instance and
 * graphics are left as given.
 */
package de.gallanix.smartgraphics.view.util;

import java.awt.Graphics;
import java.awt.Point;

public class IdentityCoordinateTransformer implements ICoordinateTransformer {

  @Override
  public Point transformedPoint(Point point) {
    return point;
  }

  @Override
  public void transformGraphics(Graphics graphics) {
    // do nothing
  }
}
