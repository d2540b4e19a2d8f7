/*
 * Renders a plain-text object in three steps. It fills the object's background colour, then draws
 * its text clipped to the area at the object's content position and alignment, and finally
 * outlines the area. Drawing the border last keeps text that reaches the edge from painting over
 * it.
 */
package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.ITextualGraphicsObject;

import java.awt.Color;

public final class ClippingTextualGraphicsObjectRenderer extends AbstractGraphicsObjectRenderer {

  @Override
  public final void render(
      IGraphicsObject object,
      PhysicalArea area,
      IPhysicalGraphics graphics) {
    // The cast fails with ClassCastException if an object that is not textual is passed to this
    // renderer.
    ITextualGraphicsObject textualObject = (ITextualGraphicsObject) object;

    renderBackground(area, graphics, textualObject.getBackgroundColor());
    renderTextContent(graphics, area, textualObject);
    // Objects without a border still get an outline, only in a lighter grey instead of black.
    renderBorder(area, graphics, textualObject.hasBorder() ? Color.BLACK : Color.gray.brighter());
  }

  private final void renderTextContent(
      IPhysicalGraphics graphics,
      PhysicalArea area,
      ITextualGraphicsObject object) {
    graphics.setColor(object.getForegroundColor());
    Quantity width = area.getSize().getWidth();
    graphics.setFont(object.getFont());
    // The clip confines the text to the cell, and it is restored right after so that later drawing
    // is not cut off.
    graphics.setClipBounds(area);
    graphics.drawClippedText(
        object.getCellTextDescription(),
        object.getContentPosition(area),
        width,
        object.getTextAlignment());
    graphics.restoreClip();
  }
}
