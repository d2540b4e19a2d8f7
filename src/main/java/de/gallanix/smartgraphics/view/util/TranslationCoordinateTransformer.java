/*
 * Coordinate transformer for a fixed offset: transformGraphics shifts drawing by (deltaX, deltaY),
 * and transformedPoint undoes that shift on a point.
 */
package de.gallanix.smartgraphics.view.util;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;

public class TranslationCoordinateTransformer implements ICoordinateTransformer {

  private final int deltaX;
  private final int deltaY;
  
  public TranslationCoordinateTransformer(int deltaXY){
    this(deltaXY, deltaXY);
  }

  public TranslationCoordinateTransformer(int deltaX, int deltaY) {
    this.deltaX = deltaX;
    this.deltaY = deltaY;
  }
  
  @Override
  public Point transformedPoint(Point point) {
    // Returns a new Point; deltas (3, 5) turn (10, 20) into (7, 15).
    return new Point(point.x - deltaX, point.y - deltaY);
  }
  
  @Override
  public void transformGraphics(Graphics graphics) {
    // The graphics must be a Graphics2D, or this cast fails.
    Graphics2D graphics2d = (Graphics2D)graphics;
    AffineTransform transform = graphics2d.getTransform();
    transform.translate(deltaX, deltaY);
    graphics2d.setTransform(transform);
  }
}
