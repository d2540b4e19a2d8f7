/*
 * Declares two operations: one maps a Point to a Point, the other takes a Graphics.
 */
package de.gallanix.smartgraphics.view.util;

import java.awt.Graphics;
import java.awt.Point;

public interface ICoordinateTransformer {
  public Point transformedPoint(Point point);

  public void transformGraphics(Graphics graphics);
}
