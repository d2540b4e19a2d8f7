// Stand-in for the map engine (GISterm): an in-memory set of selected feature keys.
package de.gallanix.gis.gisterm.map.layer.selection;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FeatureSelectionModel implements IFeatureSelectionModel {

  private final Set<IFeatureSelectionId> selected = new HashSet<IFeatureSelectionId>();
  private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
  private boolean adjusting;
  private boolean changed;

  public void select(IFeatureSelectionId id, boolean select) {
    boolean change;
    synchronized (this) {
      change = select ? selected.add(id) : selected.remove(id);
    }
    if (change) {
      changed();
    }
  }

  public synchronized boolean isSelected(IFeatureSelectionId id) {
    return selected.contains(id);
  }

  public void clearSelection() {
    boolean change;
    synchronized (this) {
      change = !selected.isEmpty();
      selected.clear();
    }
    if (change) {
      changed();
    }
  }

  public void setValueIsAdjusting(boolean adjusting) {
    this.adjusting = adjusting;
    if (!adjusting && changed) {
      changed();
    }
  }

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  private void changed() {
    changed = adjusting;
    if (adjusting) {
      return;
    }
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener listener : listeners) {
      listener.stateChanged(event);
    }
  }
}
