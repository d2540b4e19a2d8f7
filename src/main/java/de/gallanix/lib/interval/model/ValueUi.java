/*
 * Turns a value into display text chosen by its attribute type and a format pattern.
 * getStringRepresentation builds a fresh visitor holding the pattern and value, hands it to the
 * type's accept method, then reads back the string a visit method stored. Numeric kinds go through
 * DecimalFormat, dates through SimpleDateFormat and strings through toString, while boolean and
 * URL types throw UnsupportedOperationException.
 */
package de.gallanix.lib.interval.model;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class ValueUi {
  /**
   * Single-use holder: stringRepresentation stays null until some visit method assigns it.
   */
  private static class ValueStringRepresentationVisitor implements IAttributeTypeVisitor {
    private final String format;
    private final Object value;
    private String stringRepresentation;

    public ValueStringRepresentationVisitor(String format, Object value) {
      this.format = format;
      this.value = value;
    }

    public void visitInt(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitString(AttributeType attributeType) {
      stringRepresentation = value.toString();
    }

    public void visitBigDecimal(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    /**
     * SimpleDateFormat.format accepts a Date or a Number here; any other value type throws
     * IllegalArgumentException.
     */
    public void visitDate(AttributeType attributeType) {
      stringRepresentation = new SimpleDateFormat(format).format(value);
    }

    public void visitDouble(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitLong(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitBoolean(AttributeType attributeType) {
      throw new UnsupportedOperationException();
    }

    public void visitByte(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitShort(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitFloat(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    public void visitUrl(AttributeType attributeType) {
      throw new UnsupportedOperationException();
    }

    public void visitNumber(AttributeType attributeType) {
      stringRepresentation = formatAsNumber();
    }

    /**
     * The pattern is parsed anew on each call; e.g. pattern "0.00" with 3.14159 yields "3.14" in a
     * locale using a dot separator.
     */
    private String formatAsNumber() {
      return new DecimalFormat(format).format(value);
    }

    public String getStringRepresentation() {
      return stringRepresentation;
    }
  }

  private final AttributeType valueType;
  private final String format;

  public ValueUi(AttributeType valueType, String format) {
    this.valueType = valueType;
    this.format = format;
  }

  public String getStringRepresentation(Object value) {
    // A new visitor per call keeps each result separate from other calls.
    ValueStringRepresentationVisitor visitor = new ValueStringRepresentationVisitor(format, value);
    valueType.accept(visitor);
    return visitor.getStringRepresentation();
  }
}
