/*
 * Marks a page break by drawing a gray label centered across the area's width at the area's
 * position, then a line along the top edge of the area.
 */
package de.gallanix.smartgraphics.view.predefined;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.AbstractGraphicsObjectRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

import net.gallanix.commons.core.text.TextAlignment;

public class PageBreakGraphicsObjectRenderer extends AbstractGraphicsObjectRenderer {

  @Override
  public void render(
      IGraphicsObject object,
      PhysicalArea area,
      IPhysicalGraphics physicalGraphics) {
    physicalGraphics.setColor(Color.GRAY);
    physicalGraphics.drawClippedText("Seitenumbruch", area.getPosition(), area.getWidth(),
        TextAlignment.CENTER);
    // The line is drawn after the label and keeps the gray color set at the start.
    physicalGraphics.drawLine(area.getUpperLeftCorner(), area.getUpperRightCorner());
  }
}
