/*
 * Shared base for render strategies that adds the drawing of an object marked as illegal. It draws
 * the object as usual and then crosses out its edit area.
 */
package de.gallanix.smartgraphics.model.objects.rendering;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

public abstract class AbstractGraphicsObjectRenderStrategy implements IGraphicsObjectRenderStrategy {

  @Override
  public final void renderIllegal(IGraphicsObject object, PhysicalArea editArea, IPhysicalGraphics physicalGraphics) {
    // The object is drawn first so that the red cross lands on top of its content.
    render(object, editArea, physicalGraphics);
    renderIllegalMarker(editArea, physicalGraphics);
  }

  /**
   * Draws two red diagonals, from the upper left to the lower right and from the upper right to
   * the lower left, forming an X over the whole edit area.
   */
  protected final void renderIllegalMarker(PhysicalArea editArea, IPhysicalGraphics physicalGraphics) {
    physicalGraphics.setColor(Color.RED);
    physicalGraphics.drawLine(editArea.getUpperLeftCorner(), editArea.getLowerRightCorner());
    physicalGraphics.drawLine(editArea.getUpperRightCorner(), editArea.getLowerLeftCorner());
  }

}
