/*
 * Render strategy that passes drawing to the wrapped renderer and adds no virtual space. Its
 * height offset is zero points and its display area is the area it receives, unchanged.
 */
package de.gallanix.smartgraphics.model.objects.rendering;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.IGraphicsObjectRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

public class PhysicalRenderStrategy extends AbstractGraphicsObjectRenderStrategy {

  private final IGraphicsObjectRenderer renderer;

  public PhysicalRenderStrategy(IGraphicsObjectRenderer renderer) {
    this.renderer = renderer;
  }

  @Override
  public void render(IGraphicsObject object, PhysicalArea area, IPhysicalGraphics physicalGraphics) {
    renderer.render(object, area, physicalGraphics);
  }

  @Override
  public Quantity getVirtualHeightOffset() {
    // A zero offset makes the display height equal the edit height.
    return Quantity.pt(0.0);
  }

  @Override
  public PhysicalArea getDisplayArea(PhysicalArea area) {
    // The same area object is returned, not a copy.
    return area;
  }
}
