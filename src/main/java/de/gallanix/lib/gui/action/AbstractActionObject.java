package de.gallanix.lib.gui.action;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

/** This component provides an utility base for the definition of swing control components. */
@Deprecated
public abstract class AbstractActionObject {

  public static final String ENABLED = "enabled";

  private final Collection listeners = new ArrayList();
  private final Map properties = new HashMap();
  /**
   * The accelerator is kept outside the property map, so changing it never fires a property change
   * event.
   */
  private KeyStroke acceleratorKeyStroke;

  public AbstractActionObject() {
    this(null, null);
  }

  public AbstractActionObject(final String name) {
    this(name, null);
  }

  public AbstractActionObject(final Icon icon) {
    this(null, icon);
  }

  /**
   * Creates a new action object.
   * 
   * @param name the name of the action
   * @param icon the icon of the action
   */
  public AbstractActionObject(final String name, final Icon icon) {
    // ENABLED is stored before anything else, so a new action reports enabled. No listener can be
    // registered yet, so none of these constructor calls fires an event.
    setEnabled(true);
    setName(name);
    // A null icon is never stored. A null name is stored, but it fires nothing because old and new
    // are both null.
    if (icon != null) {
      setIcon(icon);
    }
  }

  /**
   * Sets the tool tip text.
   * 
   * @param shortDescription the tool tip text.
   */
  public void setToolTipText(final String shortDescription) {
    putValue(Action.SHORT_DESCRIPTION, shortDescription);
  }

  /**
   * Returns the tool tip text.
   * 
   * @return the tool tip text.
   */
  public String getToolTipText() {
    return (String)getValue(Action.SHORT_DESCRIPTION);
  }

  /**
   * Sets the action's name.
   * 
   * @param name the new name
   */
  public void setName(final String name) {
    putValue(Action.NAME, name);
  }

  /**
   * Sets the action's icon.
   * 
   * @param smallIcon the new icon
   */
  public void setIcon(final Icon smallIcon) {
    putValue(Action.SMALL_ICON, smallIcon);
  }

  /**
   * Returns the action's icon.
   * 
   * @return the icon
   */
  public Icon getIcon() {
    return (Icon)getValue(Action.SMALL_ICON);
  }

  /**
   * Returns the action's name.
   * 
   * @return the name
   */
  public String getName() {
    return (String)getValue(Action.NAME);
  }

  /**
   * Sets a long description for this action.
   * 
   * @param longDescription the description
   */
  public void setLongDescription(final String longDescription) {
    putValue(Action.LONG_DESCRIPTION, longDescription);
  }

  /**
   * Returns the enabled state of the action.
   * 
   * @return true if action is enabled.
   */
  public boolean isEnabled() {
    final Boolean value = (Boolean)getValue(ENABLED);
    // A missing ENABLED entry counts as disabled rather than failing on unboxing.
    return value == null ? false : value.booleanValue();
  }

  /**
   * Sets the enabled state.
   * 
   * @param enabled the new state
   */
  public void setEnabled(final boolean enabled) {
    putValue(ENABLED, enabled);
  }

  /**
   * Adds a property change listener.
   * 
   * @param listener the listener to add
   */
  public synchronized void addPropertyChangeListener(final PropertyChangeListener listener) {
    listeners.add(listener);
  }

  /**
   * Removes a property change listener.
   * 
   * @param listener the listener to remove
   */
  public synchronized void removePropertyChangeListener(final PropertyChangeListener listener) {
    listeners.remove(listener);
  }

  /**
   * Fires a property change event.
   * 
   * @param propertyName the name of the property the changed.
   * @param oldValue the old value of the property.
   */
  private synchronized void firePropertyChangeEvent(
      final String propertyName,
      final Object oldValue) {
    // The new value is read back from the map, so the event carries exactly what putValue just
    // stored.
    final PropertyChangeEvent event = new PropertyChangeEvent(
        this,
        propertyName,
        oldValue,
        getValue(propertyName));
    // Listeners run while this object's lock is held. A listener must not add or remove listeners
    // from inside propertyChange, or the iterator throws ConcurrentModificationException.
    final Iterator allListeners = listeners.iterator();
    while (allListeners.hasNext()) {
      final PropertyChangeListener nextListener = (PropertyChangeListener)allListeners.next();
      nextListener.propertyChange(event);
    }
  }

  /**
   * Returns the value of the given key property.
   * 
   * @param key the name of the property, for example Action.NAME or Action.SMALL_ICON
   * @return the value of the property
   */
  public Object getValue(final String key) {
    return properties.get(key);
  }

  /**
   * Sets a value for the given property and fires a property change event.
   * 
   * @param key the name of the property to check
   * @param value the new value of the property
   */
  public void putValue(final String key, final Object value) {
    final Object oldValue = getValue(key);
    properties.put(key, value);
    // Events fire only on a real change: the same reference, equal values, or null over null stay
    // silent. Calling setEnabled(true) twice fires once.
    if (oldValue != value && (oldValue == null || !oldValue.equals(value))) {
      firePropertyChangeEvent(key, oldValue);
    }
  }

  /**
   * Returns the accelerator key stroke for this action.
   * 
   * @return the accelerator key stroke, may be null
   */
  public KeyStroke getAcceleratorKeyStroke() {
    return acceleratorKeyStroke;
  }

  public void setAcceleratorKeyStroke(final KeyStroke acceleratorKeyStroke) {
    this.acceleratorKeyStroke = acceleratorKeyStroke;
  }
}
