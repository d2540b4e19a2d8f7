/*
 * Base graphics object that holds an area, a fixed resize type, a visibility flag and a list of
 * listeners. Changing the area notifies listeners with the old and new areas, and changing
 * visibility notifies them as a content change. Adding, removing and firing to listeners all
 * synchronize on the object, so a listener cannot be added or removed while an event is being
 * delivered.
 */
package de.gallanix.smartgraphics.model.objects;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.IGraphicsObjectListener;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

public abstract class AbstractGraphicsObject implements IGraphicsObject {

  private PhysicalArea area;
  /**
   * Listeners get every boundaries and content event fired by this object; the list is created
   * once and never replaced.
   */
  private final ListenerList<IGraphicsObjectListener> listeners = new ListenerList<IGraphicsObjectListener>();
  private final ResizeType resizeType;
  private boolean visible = true;

  public AbstractGraphicsObject(PhysicalArea area) {
    // Objects made without an explicit resize type can be resized freely, with all edit handles.
    this(area, ResizeType.FREE);
  }

  public AbstractGraphicsObject(PhysicalArea area, ResizeType resizeType) {
    this.area = area;
    this.resizeType = resizeType;
  }

  @Override
  public final synchronized void addObjectListener(IGraphicsObjectListener listener) {
    listeners.add(listener);
  }

  protected final synchronized void fireBoundariesChangedEvent(
      final PhysicalArea oldArea,
      final PhysicalArea newArea) {
    // Each listener gets the same pair of areas, so it can compare the old bounds with the new
    // ones.
    listeners.forAllDo(new IClosure<IGraphicsObjectListener>() {
      @Override
      public void execute(IGraphicsObjectListener each) {
        each.boundariesChanged(oldArea, newArea);
      }
    });
  }

  @Override
  public final synchronized void fireContentChangedEvent() {
    listeners.forAllDo(new IClosure<IGraphicsObjectListener>() {
      @Override
      public void execute(IGraphicsObjectListener each) {
        each.contentChanged();
      }
    });
  }

  @Override
  public final PhysicalArea getArea() {
    return area;
  }

  @Override
  public final synchronized void removeObjectListener(IGraphicsObjectListener listener) {
    listeners.remove(listener);
  }

  @Override
  public final void setArea(PhysicalArea area) {
    // If the new area meets the current one, the call changes nothing and fires no event.
    if (area.meets(this.area)) {
      return;
    }
    // The previous area is kept so listeners can be told both where the object was and where it is
    // now.
    PhysicalArea oldArea = this.area;
    this.area = area;
    fireBoundariesChangedEvent(oldArea, area);
  }

  @Override
  public ResizeType getResizeType() {
    return resizeType;
  }

  @Override
  public boolean isVisible() {
    return visible;
  }

  /**
   * Shows or hides the object; a change is reported to the listeners as a content change.
   */
  public void setVisible(boolean visible) {
    if (this.visible != visible) {
      this.visible = visible;
      fireContentChangedEvent();
    }
  }
}
