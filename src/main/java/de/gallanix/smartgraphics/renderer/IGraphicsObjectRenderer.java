/*
 * Contract for drawing one graphics object into a given physical area through an
 * IPhysicalGraphics.
 */
package de.gallanix.smartgraphics.renderer;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;

public interface IGraphicsObjectRenderer {

  public void render(
      IGraphicsObject object,
      PhysicalArea area,
      IPhysicalGraphics graphics);
}
