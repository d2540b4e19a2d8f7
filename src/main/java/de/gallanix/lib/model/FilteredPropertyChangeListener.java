/*
 * Passes on to handlePropertyChange only those property change events whose property name is one
 * of the names given at construction. Example: a listener built with {"width", "height"} handles a
 * "width" event and ignores a "color" event. The single-name constructor wraps its name in a
 * one-element array.
 */
package de.gallanix.lib.model;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;

public abstract class FilteredPropertyChangeListener implements PropertyChangeListener {

  private final Set filterPropertyNames = new HashSet();

  public FilteredPropertyChangeListener(String[] propertyNames) {
    Ensure.ensureArgumentArrayContentsNotNull(propertyNames);
    filterPropertyNames.addAll(Arrays.asList(propertyNames));
  }

  public FilteredPropertyChangeListener(String propertyName) {
    this(new String[] { propertyName });
  }

  @Override
  public final void propertyChange(PropertyChangeEvent evt) {
    if (filterPropertyNames.contains(evt.getPropertyName())) {
      handlePropertyChange(evt);
    }
  }

  protected abstract void handlePropertyChange(PropertyChangeEvent evt);
}
