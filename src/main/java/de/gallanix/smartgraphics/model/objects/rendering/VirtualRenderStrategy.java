/*
 * Render strategy that draws with the wrapped renderer inside the edit area but reports a display
 * area taller than that edit area. The extra height is the virtual offset, 45 points unless the
 * constructor is given another value. Width and position stay unchanged.
 */
package de.gallanix.smartgraphics.model.objects.rendering;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.renderer.IGraphicsObjectRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

public class VirtualRenderStrategy extends AbstractGraphicsObjectRenderStrategy {

  private static final Quantity DEFAULT_DISPLAY_OFFSET = Quantity.pt(45.0);

  private final IGraphicsObjectRenderer renderer;
  private final Quantity virtualDisplayOffset;

  public VirtualRenderStrategy(IGraphicsObjectRenderer renderer) {
    this(renderer, DEFAULT_DISPLAY_OFFSET);
  }

  public VirtualRenderStrategy(IGraphicsObjectRenderer renderer, Quantity virtualDisplayOffset) {
    this.renderer = renderer;
    this.virtualDisplayOffset = virtualDisplayOffset;
  }

  @Override
  public void render(IGraphicsObject object, PhysicalArea editArea, IPhysicalGraphics physicalGraphics) {
    // Drawing uses the edit area as given; the offset affects only getDisplayArea.
    renderer.render(object, editArea, physicalGraphics);
  }

  @Override
  public PhysicalArea getDisplayArea(PhysicalArea area) {
    // Example: a 100 pt high area with the default offset gives a display height of 145 pt, with
    // the same width and position.
    Quantity displayHeight = area.getSize().getHeight().plus(getVirtualHeightOffset());
    PhysicalDimension size = new PhysicalDimension(area.getSize().getWidth(), displayHeight);
    return new PhysicalArea(area.getPosition(), size);
  }

  @Override
  public Quantity getVirtualHeightOffset() {
    return virtualDisplayOffset;
  }
}
