package net.gallanix.commons.core.model;

/** Holds a boolean (initially false); a change notifies the listeners. */
public class BooleanModel extends AbstractChangeableModel {

  private boolean value;

  public BooleanModel() {
    this(false);
  }

  public BooleanModel(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }

  public void setValue(boolean value) {
    // Only a real change fires; setting the current value again notifies nobody.
    if (this.value != value) {
      this.value = value;
      fireChangeEvent();
    }
  }
}
