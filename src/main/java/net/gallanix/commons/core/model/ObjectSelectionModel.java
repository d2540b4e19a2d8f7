package net.gallanix.commons.core.model;

import java.util.LinkedHashSet;
import java.util.Set;

/** The set of selected objects; selecting or deselecting an object notifies the listeners. */
public class ObjectSelectionModel<T> extends AbstractChangeableModel {

  /**
   * Keeps insertion order; selecting an already selected object changes nothing and fires nothing.
   */
  private final Set<T> selected = new LinkedHashSet<T>();

  public synchronized boolean isSelected(T object) {
    return selected.contains(object);
  }

  public void setSelected(T object, boolean isSelected) {
    boolean changed;
    synchronized (this) {
      changed = isSelected ? selected.add(object) : selected.remove(object);
    }
    // Fired outside the lock, so listeners never run while this model is locked.
    if (changed) {
      fireChangeEvent();
    }
  }
}
