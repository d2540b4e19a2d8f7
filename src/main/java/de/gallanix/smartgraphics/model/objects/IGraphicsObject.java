/*
 * Defines the common contract for a graphics object. It holds a physical area that can be read and
 * replaced, and reports its type, tooltip text, resize behaviour and visibility. It accepts
 * listeners and can fire a content-changed event. Drawing is handed to a separate render strategy.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.IGraphicsObjectListener;
import de.gallanix.smartgraphics.model.objects.rendering.IGraphicsObjectRenderStrategy;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;
import de.gallanix.smartgraphics.model.objects.types.IGraphicsObjectType;

public interface IGraphicsObject {

  public void addObjectListener(IGraphicsObjectListener listener);

  public PhysicalArea getArea();

  public IGraphicsObjectType getType();

  public void removeObjectListener(IGraphicsObjectListener listener);

  public void setArea(PhysicalArea area);

  public String getToolTipDescription();

  public ResizeType getResizeType();

  /**
   * The strategy does the drawing, and its render methods take this object as an argument.
   */
  public IGraphicsObjectRenderStrategy getRenderStrategy();

  public void fireContentChangedEvent();

  /**
   * Invisible objects are not rendered.
   */
  public boolean isVisible();
}
