package net.gallanix.commons.core.model;

import net.gallanix.commons.core.util.ObjectUtilities;

/** Changeable model whose state lives in properties; setting a property to a new value fires. */
public abstract class SmartChangeableModel extends AbstractChangeableModel {

  protected <T> T getValue(DefaultProperty<T> property) {
    return property.getValue();
  }

  protected <T> void setValue(DefaultProperty<T> property, T value) {
    // An equal value leaves the property untouched and fires nothing; the old instance stays.
    if (!ObjectUtilities.equals(property.getValue(), value)) {
      property.setValue(value);
      fireChangeEvent();
    }
  }
}
