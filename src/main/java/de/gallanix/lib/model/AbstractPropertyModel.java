/*
 * Base for models that notify PropertyChangeListeners: subclasses build events with createEvent
 * and pass them to firePropertyChangeEvent. Events whose old and new values are equal are dropped.
 * The int and boolean overloads box their values, so the equality check compares wrapper objects.
 * Example: createEvent("count", 3, 3) produces an event that no listener receives.
 */
package de.gallanix.lib.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.util.ObjectUtilities;

@Deprecated
public abstract class AbstractPropertyModel {

  private final transient List listeners = new ArrayList();

  public final synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    listeners.add(listener);
  }

  protected final synchronized void firePropertyChangeEvent(PropertyChangeEvent event) {
    if (ObjectUtilities.equals(event.getOldValue(), event.getNewValue())) {
      return;
    }
    // Listeners are called on a copy, so a listener that adds or removes listeners during the call
    // does not disturb the loop.
    List currentListeners = new ArrayList(listeners);
    for (Iterator notifiedListeners = currentListeners.iterator(); notifiedListeners.hasNext();) {
      PropertyChangeListener listener = (PropertyChangeListener) notifiedListeners.next();
      listener.propertyChange(event);
    }
  }

  public synchronized void removeListener(PropertyChangeListener listener) {
    listeners.remove(listener);
  }

  protected final PropertyChangeEvent createEvent(String name, int oldValue, int newValue) {
    return createEvent(name, new Integer(oldValue), new Integer(newValue));
  }

  protected final PropertyChangeEvent createEvent(String name, boolean oldValue, boolean newValue) {
    return createEvent(name, new Boolean(oldValue), new Boolean(newValue));
  }

  protected final PropertyChangeEvent createEvent(String name, Object oldValue, Object newValue) {
    return new PropertyChangeEvent(this, name, oldValue, newValue);
  }

}
