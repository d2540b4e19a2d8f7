package net.gallanix.commons.core.number;

/** Finds the maximum of the added values and of the start value. */
public class MaxIntegerValueBuilder {

  private int maximum;

  public MaxIntegerValueBuilder(int startValue) {
    // The start value acts as a floor: start 0, then adding -5 and -2, gives 0.
    this.maximum = startValue;
  }

  public void add(int value) {
    maximum = Math.max(maximum, value);
  }

  public int getMaximum() {
    return maximum;
  }
}
