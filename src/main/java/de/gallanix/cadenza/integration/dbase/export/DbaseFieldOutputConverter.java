/*
 * Turns one attribute value into the text stored in a dBase field. A null value yields an empty
 * string, and so does a wrongly typed value, which is also logged as an error. Otherwise the
 * descriptor's type dispatches, through a local visitor, to string, date, boolean, integer or
 * decimal formatting. Padding to the field width is left to the caller, except for integer types,
 * which are right-aligned here.
 */
package de.gallanix.cadenza.integration.dbase.export;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.cadenza.integration.dbase.IDbaseFieldTypeVisitor;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.gallanix.commons.core.util.StringBufferUtilities;

public class DbaseFieldOutputConverter {

  private static final String DEFAULT_VALUE = "";

  private static final Logger logger = Logging.getLogger(DbaseFieldOutputConverter.class);

  public String createFieldOutputString(Object attributeValue, DbaseFieldDescriptor attributeConfiguration) {
    if (attributeValue == null) {
      return DEFAULT_VALUE;
    }
    // The type check uses the enum's expected class, so a Long in an INTEGER column or an Integer
    // in a LONG column is rejected and written empty.
    if (!isOfType(attributeConfiguration.getType().getTypeClass(), attributeValue, attributeConfiguration)) {
      return DEFAULT_VALUE;
    }
    class AttributeOutputStringVisitor implements IDbaseFieldTypeVisitor {

      private String outputString;

      @Override
      public void visitString(DbaseFieldType visitedType) {
        String stringValue = String.valueOf(attributeValue);
        // Text is cut to the field length in characters, so its encoded bytes can still exceed
        // that length in a multi-byte encoding.
        final int validLength = Math.min(stringValue.length(), attributeConfiguration.getLength());
        outputString = stringValue.substring(0, validLength);
      }

      @Override
      public void visitDate(DbaseFieldType visitedType) {
        outputString = createDateAttributeOutputString((Date) attributeValue);
      }

      @Override
      public void visitInteger(DbaseFieldType visitedType) {
        outputString = createDigitalAttributeOutputString((Integer) attributeValue, attributeConfiguration);
      }

      @Override
      public void visitDouble(DbaseFieldType visitedType) {
        outputString = createDecimalAttributeOutputString((Number) attributeValue, attributeConfiguration);
      }

      @Override
      public void visitBoolean(DbaseFieldType visitedType) {
        Boolean boolVal = (Boolean) attributeValue;
        // Logical fields hold a single T or F.
        outputString = boolVal.booleanValue() ? "T" : "F";
      }

      @Override
      public void visitLong(DbaseFieldType visitedType) {
        outputString = createDigitalAttributeOutputString((Long) attributeValue, attributeConfiguration);
      }

      @Override
      public void visitFloat(DbaseFieldType visitedType) {
        Number numberValue = (Number) attributeValue;
        outputString = createDecimalAttributeOutputString(numberValue, attributeConfiguration);
      }
    }
    AttributeOutputStringVisitor visitor = new AttributeOutputStringVisitor();
    attributeConfiguration.getType().accept(visitor);
    // Each visit method assigns outputString, so the result is never left null for a known type.
    return visitor.outputString;
  }

  private String createDateAttributeOutputString(Date date) {
    return new SimpleDateFormat(DbaseFieldUtilities.DBASE_PERSISTENCE_DATE_FORMAT_PATTERN).format(date);
  }

  /**
   * Drops any fraction via longValue and left-pads with spaces to the field length; for example,
   * 42 in a 5-wide field gives three spaces followed by 42.
   */
  private String createDigitalAttributeOutputString(Number attributeValue, DbaseFieldDescriptor attributeConfiguaration) {
    String valueString = String.valueOf(attributeValue.longValue());
    StringBuffer outputValue = new StringBuffer();
    StringBufferUtilities.append(outputValue, ' ', attributeConfiguaration.getLength() - valueString.length());
    outputValue.append(valueString);
    return outputValue.toString();
  }

  private String createDecimalAttributeOutputString(Number numberValue, DbaseFieldDescriptor attributeConfiguration) {
    final String defaultValue = DEFAULT_VALUE;
    double doubleValue = numberValue.doubleValue();
    // NaN and infinities have no fixed-point form, so they become an empty field.
    if (Double.isNaN(doubleValue)) {
      return defaultValue;
    }
    if (Double.isInfinite(doubleValue)) {
      return defaultValue;
    }
    String formatPattern = createDecimalFormatPattern(attributeConfiguration);
    // Locale.US fixes the decimal separator as a point, whatever the default locale is.
    DecimalFormat format = new DecimalFormat(formatPattern, new DecimalFormatSymbols(Locale.US));
    format.setGroupingUsed(false);
    return format.format(numberValue);
  }

  /**
   * Builds length minus decimals minus one '#' signs, then a point, then one '0' per decimal
   * place. For example, length 8 with 2 decimals gives #####.00, so 3.14159 prints as 3.14 and 0.5
   * as .50, because no integer digit is forced.
   */
  private String createDecimalFormatPattern(DbaseFieldDescriptor attributeConfiguration) {
    StringBuffer formatPattern = new StringBuffer();
    StringBufferUtilities.append(formatPattern, '#', attributeConfiguration.getLength() - attributeConfiguration.getDecimalPlacesCount() - 1);
    formatPattern.append('.');
    StringBufferUtilities.append(formatPattern, '0', attributeConfiguration.getDecimalPlacesCount());
    return formatPattern.toString();
  }

  private boolean isOfType(Class<?> expectedType, Object attributeValue, DbaseFieldDescriptor attributeConfiguaration) {
    boolean isOfType = expectedType.isInstance(attributeValue);
    if (!isOfType) {
      logger.error("Expected " + expectedType.getName() + ", was " + (attributeValue == null ? "null" : attributeValue.getClass().getName()) + " (" + attributeValue + ") in column "
          + attributeConfiguaration.getName());
    }
    return isOfType;
  }

}
