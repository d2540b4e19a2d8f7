/*
 * Immutable interval label: a value range from start to end, the text to print, and a nesting
 * level. Two labels are equal only when all four fields match.
 */
package de.gallanix.cadenza.diag.intervallabels;

import net.gallanix.commons.core.util.Ensure;

public class IntervalLabel {

  private final double startValue;
  private final double endValue;
  private final String printName;
  private final int level;

  public IntervalLabel(double startValue, double endValue, String printName, int level) {
    // printName must not be null, because equals calls printName.equals on it.
    Ensure.ensureArgumentNotNull(printName);
    this.startValue = startValue;
    this.endValue = endValue;
    this.printName = printName;
    this.level = level;
  }

  /**
   * Labels made without a level go on level 0.
   */
  public IntervalLabel(double startValue, double endValue, String printName) {
    this(startValue, endValue, printName, 0);
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof IntervalLabel)) {
      return false;
    }
    IntervalLabel other = (IntervalLabel) obj;
    // Doubles are compared with ==, so labels match only on exactly equal bounds.
    return other.startValue == startValue
      && other.endValue == endValue
      && other.printName.equals(printName)
      && other.level == level;
  }

  public String getPrintName() {
    return printName;
  }

  public double getStartValue() {
    return startValue;
  }

  public double getEndValue() {
    return endValue;
  }

  public int getLevel() {
    return level;
  }


}
