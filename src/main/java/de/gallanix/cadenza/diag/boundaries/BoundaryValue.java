/*
 * Immutable marker on an axis: a number with a display name and a color, compared by all three
 * fields.
 */
package de.gallanix.cadenza.diag.boundaries;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

public class BoundaryValue {
  
  private final Color color;
  
  private final String printName;
  
  private final double value;

  public BoundaryValue(double value, String printName, Color color) {
    Ensure.ensureArgumentNotNull(printName);
    Ensure.ensureArgumentNotNull(color);
    this.value = value;
    this.printName = printName;
    this.color = color;
  }

  public Color getColor() {
    return color;
  }

  public String getPrintName() {
    return printName;
  }
  
  public double getValue() {
    return value;
  }
  
  /**
   * Hashes on the print name alone; equal objects always share that name, so this agrees with
   * equals.
   */
  @Override
  public int hashCode() {
    return printName.hashCode();
  }
  
  @Override
  public boolean equals(Object obj) {
    if(!(obj instanceof BoundaryValue)) {
      return false;
    }
    BoundaryValue other = (BoundaryValue)obj;
    // The doubles compare with ==, so a NaN value never equals itself and 0.0 equals -0.0.
    return this.color.equals(other.color)
        && this.printName.equals(other.printName)
        && this.value == other.value;
  }
}
