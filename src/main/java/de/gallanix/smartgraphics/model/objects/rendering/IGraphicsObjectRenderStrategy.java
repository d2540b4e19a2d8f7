/*
 * Separates drawing from graphics objects. A strategy derives a display area from a given area and
 * supplies a vertical offset. It draws an object onto physical graphics either normally or in its
 * illegal form.
 */
package de.gallanix.smartgraphics.model.objects.rendering;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

public interface IGraphicsObjectRenderStrategy {

  public PhysicalArea getDisplayArea(PhysicalArea area);

  public Quantity getVirtualHeightOffset();

  public void render(IGraphicsObject object, PhysicalArea editArea, IPhysicalGraphics graphics);

  public void renderIllegal(IGraphicsObject object, PhysicalArea editArea,
      IPhysicalGraphics physicalGraphics);
}
