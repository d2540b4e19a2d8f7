/*
 * Base class for save locations that keeps a list of ISaveLocationListener objects and lets
 * subclasses tell every registered listener that the location changed.
 */
package de.gallanix.cadenza.pro.view.savewizard.location;

import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;

public abstract class AbstractSaveLocation implements ISaveLocation {

  private final ListenerList<ISaveLocationListener> listeners =
      new ListenerList<ISaveLocationListener>();

  public void addSaveLocationListener(ISaveLocationListener listener) {
    listeners.add(listener);
  }

  public void removeSaveLocationListener(ISaveLocationListener listener) {
    listeners.remove(listener);
  }

  /**
   * Subclasses call this after their state changes; it runs saveLocationChanged on each listener
   * through forAllDo.
   */
  protected void fireSaveLocationChangedEvent() {
    listeners.forAllDo(new IClosure<ISaveLocationListener>() {

      public void execute(ISaveLocationListener listener) {
        listener.saveLocationChanged();
      }
    });
  }

}
