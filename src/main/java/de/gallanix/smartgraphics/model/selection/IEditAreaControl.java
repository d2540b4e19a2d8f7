/*
 * Declares what an edit area control exposes: whether a drag has gone outside, and notifications
 * that the edit display area changed.
 */
package de.gallanix.smartgraphics.model.selection;

import de.gallanix.lib.basics.measure.PhysicalArea;

public interface IEditAreaControl {

  boolean isDraggedToOutside();
  void fireEditDisplayAreaChangedEvent();
  /**
   * This overload also carries the area before and after the change.
   */
  void fireEditDisplayAreaChangedEvent(PhysicalArea oldArea, PhysicalArea newArea);
  
}
