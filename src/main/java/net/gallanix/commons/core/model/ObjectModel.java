package net.gallanix.commons.core.model;

import net.gallanix.commons.core.util.ObjectUtilities;

/** Holds one value; setting a different value notifies the listeners, an equal one does not. */
public class ObjectModel<T> extends AbstractChangeableModel {

  private T value;

  public ObjectModel() {
    this(null);
  }

  public ObjectModel(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    // Equal values count as no change: no event is fired, and the stored instance is kept, not
    // replaced.
    if (ObjectUtilities.equals(this.value, value)) {
      return;
    }
    this.value = value;
    fireChangeEvent();
  }

  @Override
  public String toString() {
    // Uses the runtime class, e.g. StringModel[abc].
    return getClass().getSimpleName() + "[" + value + "]";
  }
}
