/*
 * Formats numbers for axis labels; callers check isFormatDefined before calling format.
 */
package de.gallanix.cadenza.diag.axis.label;

public interface INumberFormatter {
  public boolean isFormatDefined();
  public String format(double value);
}
