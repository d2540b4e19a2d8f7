/*
 * Keeps the offered flowing water selection types and the current one, which starts as the first
 * offered type. Setting a different offered type notifies the registered Swing change listeners in
 * the order they were added.
 */
package de.gallanix.lfu.sds.client.model.condition.flow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;

/** The selection type chosen among those a flowing water condition offers. */
public class FlowingWaterSelectionTypeModel {

  private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
  private final FlowingWaterSelectionType[] selectionTypes;
  private FlowingWaterSelectionType selectionType;

  public FlowingWaterSelectionTypeModel(FlowingWaterSelectionType[] selectionTypes) {
    // Rejecting null or empty input guarantees that selectionTypes[0] exists for the default.
    Ensure.ensureArgumentNotNullOrEmpty(selectionTypes);
    this.selectionTypes = selectionTypes;
    this.selectionType = selectionTypes[0];
  }

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public FlowingWaterSelectionType[] getAllSelectionTypes() {
    // Returns a clone, so callers cannot change the stored order or contents.
    return selectionTypes.clone();
  }

  public FlowingWaterSelectionType getSelectionType() {
    return selectionType;
  }

  public void setSelectionType(FlowingWaterSelectionType selectionType) {
    // Only an offered type is accepted; setting the current type again sends no event.
    Ensure.ensureArgumentTrue(Arrays.asList(selectionTypes).contains(selectionType));
    if (selectionType != this.selectionType) {
      this.selectionType = selectionType;
      ChangeEvent event = new ChangeEvent(this);
      for (ChangeListener listener : listeners) {
        listener.stateChanged(event);
      }
    }
  }
}
