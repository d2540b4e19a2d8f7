/*
 * Abstract base for chart property beans that tells registered PropertyChangeListeners when a
 * value changes. Subclass setters build an event from the old and new value with a getEvent
 * overload, store the new value, then pass the event to firePropertyChangeEvent, which drops it
 * when both values are equal. A clone starts with no listeners.
 */
package de.gallanix.cadenza.diag;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Root class for all classes describing graphical properties of a chart: font,
 * outline color, line style, etc.
 */
public abstract class DProperties implements Cloneable {

  /**
   * Registered listeners. The field is transient so it is left out of serialization, and clone
   * replaces it with an empty list.
   */
  private transient ListenerList listeners = new ListenerList();
  protected static final Color GRAYED_COLOR = Color.GRAY;

  protected DProperties() {
    super();
  }

  public void addPropertyChangeListener(final PropertyChangeListener listener) {
    // Locks the list so the contains check and the add happen together, and a listener already
    // present is not added twice.
    synchronized (listeners) {
      if (listeners.contains(listener)) {
        return;
      }
      listeners.add(listener);

    }
  }

  public synchronized void removePropertyChangeListener(final PropertyChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Always clones this object.
   * 
   * @return A new instance of this properties.
   */
  @Override
  public Object clone() {
    try {
      final DProperties result = (DProperties)super.clone();
      // Without this the copy would share the original's list, and the listeners of one object
      // would hear changes to the other.
      result.listeners = new ListenerList();
      return result;
    }
    catch (final CloneNotSupportedException e) {
      // this should never occur
      throw new UnreachableCodeReachedException(e);
    }
  }

  public final void firePropertyChangeEvent(final PropertyChangeEvent ev) {
    // For example, an Integer 80 replaced by 80 notifies no one, while a change from 80 to 90
    // reaches each listener.
    if (propertyUnchanged(ev)) {
      return;
    }
    listeners.forAllDo(new IListenerClosure() {
      @Override
      public void execute(final Object input) {
        ((PropertyChangeListener)input).propertyChange(ev);
      }
    });
  }

  private boolean propertyUnchanged(final PropertyChangeEvent ev) {
    return ObjectUtilities.equals(ev.getOldValue(), ev.getNewValue());
  }

  public Color getDeactivatedColor() {
    return GRAYED_COLOR;
  }

  protected void ensureNotNull(final Object object, final String propertyName) {
    if (object == null) {
      throw new IllegalArgumentException("Property " + propertyName + " must not be set to null.");
    }
  }

  /**
   * Lets setters of double properties reject NaN before an event is built.
   */
  protected void ensureNotNaN(final double value, final String propertyName) {
    if (Double.isNaN(value)) {
      throw new IllegalArgumentException("Property " + propertyName + " must not be set to NaN.");
    }
  }

  /**
   * Boxes the primitive values so the event can carry them and propertyUnchanged can compare them.
   */
  protected PropertyChangeEvent getEvent(
      final Object source,
      final String propertyName,
      final boolean oldValue,
      final boolean newValue) {
    return new PropertyChangeEvent(source, propertyName, new Boolean(oldValue), new Boolean(newValue));
  }

  protected PropertyChangeEvent getEvent(
      final Object source,
      final String propertyName,
      final int oldValue,
      final int newValue) {
    return new PropertyChangeEvent(source, propertyName, new Integer(oldValue), new Integer(newValue));
  }

  protected PropertyChangeEvent getEvent(
      final Object source,
      final String propertyName,
      final double oldValue,
      final double newValue) {
    return new PropertyChangeEvent(source, propertyName, new Double(oldValue), new Double(newValue));
  }

  protected PropertyChangeEvent getEvent(
      final Object source,
      final String propertyName,
      final Object oldValue,
      final Object newValue) {
    return new PropertyChangeEvent(source, propertyName, oldValue, newValue);
  }

}
