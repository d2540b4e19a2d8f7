/*
 * Wraps another Swing Action and forwards every Action method to it, so values, enabled state,
 * property listeners and performing all live in the wrapped action. Subclasses override single
 * methods to change one part of that behaviour.
 */
package de.gallanix.lib.gui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

/**
 * An action that takes its values and state from another action and performs it.
 */
public abstract class AbstractDelegatingAction implements Action {

  protected final Action action;

  protected AbstractDelegatingAction(Action action) {
    this.action = action;
  }

  @Override
  public Object getValue(String key) {
    return action.getValue(key);
  }

  @Override
  public void putValue(String key, Object value) {
    action.putValue(key, value);
  }

  @Override
  public void setEnabled(boolean enabled) {
    action.setEnabled(enabled);
  }

  @Override
  public boolean isEnabled() {
    return action.isEnabled();
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // The listener is added to the wrapped action, so it hears changes made through this wrapper
    // and changes made directly on the wrapped action alike.
    action.addPropertyChangeListener(listener);
  }

  @Override
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    action.removePropertyChangeListener(listener);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    action.actionPerformed(e);
  }
}
