/*
 * Follows the same sequence as the clipping text renderer, but for styled text. It fills the
 * background, draws the styled content inside the area under a clip, and then outlines the area in
 * black or light grey depending on hasBorder.
 */
package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.model.objects.IStyledTextualGraphicsObject;

import java.awt.Color;

public final class StyledTextualGraphicsObjectRenderer extends AbstractGraphicsObjectRenderer {

  @Override
  public final void render(
      IGraphicsObject object,
      PhysicalArea area,
      IPhysicalGraphics graphics) {
    // Throws ClassCastException if the object does not implement IStyledTextualGraphicsObject.
    IStyledTextualGraphicsObject textualObject = (IStyledTextualGraphicsObject) object;

    renderBackground(area, graphics, textualObject.getBackgroundColor());
    renderTextContent(graphics, area, textualObject);
    renderBorder(area, graphics, textualObject.hasBorder() ? Color.BLACK : Color.gray.brighter());
  }

  private final void renderTextContent(
      IPhysicalGraphics graphics,
      PhysicalArea area,
      IStyledTextualGraphicsObject object) {
    graphics.setColor(object.getForegroundColor());
    graphics.setFont(object.getFont());
    // Restoring the clip after drawStyledText keeps the cell's bounds from restricting whatever is
    // drawn next.
    graphics.setClipBounds(area);
    graphics.drawStyledText(object.getStyledTextContent(), area);
    graphics.restoreClip();
  }

}
