package de.gallanix.lib.attribute;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Text read for a DOUBLE attribute (an imported table's cell) becomes a Double. */
public class AttributeTypeValueConverterTest {

  @Test
  public void wholeNumberTextForADoubleAttributeGivesADouble() {
    // Text without a decimal point must still give a Double; equals never holds between an Integer
    // and a Double.
    assertEquals(Double.valueOf(480), AttributeTypeValueConverter.convertValue(AttributeType.DOUBLE, "480"));
  }
}
