/*
 * Adapts an AWT Graphics to IPixelPaintable, so a pixel algorithm can plot single points in the
 * Graphics' current colour.
 */
package de.gallanix.smartgraphics.util;

import java.awt.Graphics;

public class GraphicsPaintable implements IPixelPaintable {

  private final Graphics graphics;

  public GraphicsPaintable(Graphics graphics) {
    this.graphics = graphics;
  }

  @Override
  public void paint(int x, int y) {
    // A line whose start and end are the same point paints exactly one pixel.
    graphics.drawLine(x, y, x, y);
  }
}
