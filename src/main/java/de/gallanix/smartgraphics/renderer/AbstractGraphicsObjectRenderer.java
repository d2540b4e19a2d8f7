/*
 * Provides shared drawing helpers for renderers that paint one object into a physical area:
 * background fills, solid and partly dotted borders, and horizontal lines, all issued through an
 * IPhysicalGraphics. Each colour-setting helper changes the graphics colour and leaves it changed,
 * so any drawing that follows inherits it. The renderers shown call a background helper first and
 * a border helper last, so the border strokes are never covered by the fill or the content.
 */
package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;

import java.awt.Color;

public abstract class AbstractGraphicsObjectRenderer implements IGraphicsObjectRenderer {

  /**
   * Fixed at construction and read only by the two-argument renderBackground; the overload that
   * takes an explicit colour ignores it.
   */
  private final Color backgroundColor;

  public AbstractGraphicsObjectRenderer() {
    // Default background is a light grey (RGB 245, 245, 245).
    this(new Color(245, 245, 245));
  }

  public AbstractGraphicsObjectRenderer(Color backgroundColor) {
    this.backgroundColor = backgroundColor;
  }

  protected final void renderBackground(PhysicalArea area, IPhysicalGraphics graphics) {
    renderBackground(area, graphics, backgroundColor);
  }

  protected final void renderBackground(
      PhysicalArea area,
      IPhysicalGraphics graphics,
      Color color) {
    graphics.setColor(color);
    graphics.fillRect(area);
  }

  /**
   * Draws a black border whose top and bottom edges are solid, while each side is solid for its
   * upper and lower thirds and dotted for the middle third.
   */
  protected final void renderVariableBorder(
      PhysicalArea area,
      IPhysicalGraphics graphics) {

    graphics.setColor(Color.BLACK);

    PhysicalPosition upperLeft = area.getUpperLeftCorner();
    PhysicalPosition lowerLeft = area.getLowerLeftCorner();
    PhysicalPosition lowerRight = area.getLowerRightCorner();
    PhysicalPosition upperRight = area.getUpperRightCorner();
    // For an area 3 cm high this is 1 cm, so the left side is solid from 0 to 1 cm and from 2 to 3
    // cm, and dotted from 1 to 2 cm.
    Quantity thirdHeight = area.getSize().getHeight().dividedBy(3);

    graphics.drawLine(upperLeft, upperRight);
    graphics.drawLine(upperLeft, upperLeft.moveDown(thirdHeight));
    graphics.drawLine(lowerLeft, lowerLeft.moveUp(thirdHeight));
    graphics.drawDottedLine(
        lowerLeft.moveUp(thirdHeight),
        lowerLeft.moveUp(thirdHeight.times(2)));

    graphics.drawDottedLine(
        upperRight.moveDown(thirdHeight),
        upperRight.moveDown(thirdHeight.times(2)));

    graphics.drawLine(upperRight, upperRight.moveDown(thirdHeight));
    graphics.drawLine(lowerRight, lowerRight.moveUp(thirdHeight));
    graphics.drawLine(lowerLeft, lowerRight);
  }

  /**
   * This methode renders a horizontal line in the given cell area. The yDelta is an offset vertical
   * to the given cell area.
   * 
   * @param physicalGraphics the interface to the physical graphics
   * @param area the cell area
   * @param yDelta the offset to the physical area where the line will be drawn
   */
  protected final void drawHorizontalLine(
      IPhysicalGraphics physicalGraphics,
      PhysicalArea area,
      Quantity yDelta) {
    // The line spans the full width at the area's y plus yDelta. For position (2, 5), width 4 and
    // yDelta 1, it runs from (2, 6) to (6, 6).
    Quantity y = area.getPosition().getY().plus(yDelta);
    Quantity leftX = area.getPosition().getX();
    Quantity rightX = leftX.plus(area.getSize().getWidth());

    physicalGraphics.drawLine(new PhysicalPosition(leftX, y), new PhysicalPosition(rightX, y));
  }

  /**
   * The default border colour is black, independent of the background colour field.
   */
  protected final void renderBorder(PhysicalArea area, IPhysicalGraphics graphics) {
    renderBorder(area, graphics, Color.BLACK);
  }

  protected final void renderBorder(
      PhysicalArea area,
      IPhysicalGraphics graphics,
      Color color) {
    graphics.setColor(color);
    graphics.drawRect(area);
  }

}
