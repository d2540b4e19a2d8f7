package net.gallanix.commons.core.model;

/** Holds an int (initially 0); a change notifies the listeners. */
public class IntModel extends AbstractChangeableModel {

  private int value;

  public IntModel() {
    this(0);
  }

  public IntModel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public void setValue(int value) {
    // Only a real change fires; setting the current value again is silent.
    if (this.value != value) {
      this.value = value;
      fireChangeEvent();
    }
  }
}
