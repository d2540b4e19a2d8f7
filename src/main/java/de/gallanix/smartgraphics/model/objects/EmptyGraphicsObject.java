/*
 * Graphics object with no content that may carry a type, which can be null. It renders only its
 * border through a physical render strategy, and it reports no tooltip.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;
import de.gallanix.smartgraphics.model.objects.rendering.PhysicalRenderStrategy;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;
import de.gallanix.smartgraphics.renderer.AbstractGraphicsObjectRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

/**
 * GraphicsObject that does not have any presentation content.
 * Only its border is rendered.
 */
public class EmptyGraphicsObject extends AbstractGraphicsObject {

  private final IGraphicsObjectType type;

  /**
   * Builds a physical strategy whose anonymous renderer ignores the object and calls only
   * renderBorder, so any object passed to it is drawn as a bare frame.
   */
  public static final IGraphicsObjectRenderStrategy createPhysicalRenderStrategy() {
    return new PhysicalRenderStrategy(
        new AbstractGraphicsObjectRenderer() {
          @Override
          public void render(IGraphicsObject object, PhysicalArea area, IPhysicalGraphics graphics) {
            renderBorder(area, graphics);
          }
        });
  }

  /**
   * Each instance creates its own strategy through the factory instead of sharing a single one.
   */
  private final IGraphicsObjectRenderStrategy renderStrategy = createPhysicalRenderStrategy();

  public EmptyGraphicsObject(PhysicalArea area) {
    // Without a type argument the type stays null, so getType returns null for such objects.
    this(area, null);
  }

  public EmptyGraphicsObject(PhysicalArea area, IGraphicsObjectType type) {
    super(area);
    this.type = type;
  }

  @Override
  public IGraphicsObjectRenderStrategy getRenderStrategy() {
    return renderStrategy;
  }

  @Override
  public IGraphicsObjectType getType() {
    return type;
  }

  @Override
  public String getToolTipDescription() {
    return null;
  }
}
