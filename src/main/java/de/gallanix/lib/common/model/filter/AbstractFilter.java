/*
 * Base for filters that keep an active flag and tell registered FilterListeners when they change.
 * Each change builds one FilterEvent, carrying getFilterSetup() and a flag saying whether the
 * result can only shrink, and hands it to every listener in turn. The listener support is
 * transient and is rebuilt both in the constructor and in readObject, so listeners are not
 * serialized and must register again after deserialization.
 */
package de.gallanix.lib.common.model.filter;

import de.gallanix.lib.common.model.EventListenerSupport;

import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public abstract class AbstractFilter implements Filter, Serializable {

  /**
   * Rebuilt empty after deserialization in readObject.
   */
  private transient EventListenerSupport changes;
  private boolean isActive = false;

  public AbstractFilter() {
    super();
    changes = new EventListenerSupport();
  }

  @Override
  public final boolean isActive() {
    return isActive;
  }

  @Override
  public final void setActive(boolean isActive) {
    // Fires only on a real change. Activating passes true because the filtrate can only shrink;
    // deactivating passes false so listeners recompute from scratch.
    if (this.isActive != isActive) {
      this.isActive = isActive;
      fireFilterChanged(isActive);
    }
  }

  @Override
	public final void addFilterListener(FilterListener listener){
		changes.addEventListener(listener);
	}

  @Override
	public final void removeFilterListener(FilterListener listener){
		changes.removeEventListener(listener);
	}

  @Override
	public final void fireFilterChanged(){
    // A change of unknown direction is reported as not more restrictive, which makes
    // FilterTableModel re-run all of its filters.
    fireFilterChanged(false);
  }
  
  public final void fireFilterChanged(boolean isMoreRestrictive){
    Object[] listeners = changes.getEventListenerList();
    FilterEvent evt = new FilterEvent(this, getFilterSetup(), isMoreRestrictive);
    for (int i = 0; i < listeners.length; i++) {
      ((FilterListener) listeners[i]).filterChanged(evt);
    }
  }

  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    changes = new EventListenerSupport();
  }

  @Override
public FilterSetup getFilterSetup(){
    return null;
  }

  @Override
  public void setFilterSetup(FilterSetup setup){
  }

  @Override
  public void filterSetupChanged(PropertyChangeEvent e) {
    fireFilterChanged();
  }

}
