/*
 * Turns one interval bound value into text, based on a ValueIntervalType and a format pattern.
 * Each call builds a fresh visitor that holds the pattern and the value. The type's accept then
 * makes the visitor store its string, which is read back, so calls share no state.
 */
package de.gallanix.lib.interval.model;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ValueIntervalTypeStringFactory {

  private static class ValueStringRepresentationVisitor implements IValueIntervalTypeVisitor {

    private final String format;
    private final Object value;
    /**
     * Stays null until the type's accept has called one of the visit methods.
     */
    private String stringRepresentation;

    public ValueStringRepresentationVisitor(String format, Object value) {
      this.format = format;
      this.value = value;
    }

    /**
     * Shared by DOUBLE and INTEGER; the pattern is a DecimalFormat pattern, and DecimalFormat
     * needs the value to be a Number.
     */
    private String formatAsNumber() {
      return new DecimalFormat(format).format(value);
    }

    public String getStringRepresentation() {
      return stringRepresentation;
    }

    @Override
    public void visitDate(ValueIntervalType visitedType) {
      // The pattern is read as a SimpleDateFormat pattern, e.g. yyyy-MM-dd.
      stringRepresentation = new SimpleDateFormat(format).format(value);
    }

    @Override
    public void visitDouble(ValueIntervalType visitedType) {
      stringRepresentation = formatAsNumber();
    }

    @Override
    public void visitInteger(ValueIntervalType visitedType) {
      stringRepresentation = formatAsNumber();
    }

    @Override
    public void visitString(ValueIntervalType visitedType) {
      // STRING ignores the format pattern and uses the value's own toString.
      stringRepresentation = value.toString();
    }
  }

  private final ValueIntervalType type;
  private final String format;

  public ValueIntervalTypeStringFactory(ValueIntervalType type, String format) {
    this.type = type;
    this.format = format;
  }

  public String getStringRepresentation(Object value) {
    ValueStringRepresentationVisitor visitor = new ValueStringRepresentationVisitor(format, value);
    type.accept(visitor);
    return visitor.getStringRepresentation();
  }

}
