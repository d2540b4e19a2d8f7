/*
 * Renders a vertical line object as a black line along the left edge of its area, from the upper
 * left to the lower left corner, ignoring the object passed in.
 */
package de.gallanix.smartgraphics.view.predefined;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.AbstractGraphicsObjectRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

public class VerticalLineGraphicsObjectRenderer extends AbstractGraphicsObjectRenderer {

  @Override
  public void render(
      IGraphicsObject object,
      PhysicalArea area,
      IPhysicalGraphics physicalGraphics) {
    physicalGraphics.setColor(Color.BLACK);
    physicalGraphics.drawLine(area.getUpperLeftCorner(), area.getLowerLeftCorner());
  }
}
