/*
 * Builds SmartTable column settings from attribute types. For each type, a visitor picks number,
 * date or string settings and applies an explicit format or a per-type default. Results from the
 * anonymous visitors come back through one-element arrays, because the visit methods return void.
 * Boolean, URL and generic Number types are rejected with IllegalArgumentException.
 */
package de.gallanix.cadenza.pro.view.table;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;

import javax.swing.table.TableModel;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;
import net.gallanix.commons.swing.smarttable.columnsettings.DateTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.NumberTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class SmartTableUtilities {

  /**
   * As a DecimalFormat pattern, this gives grouped whole numbers, e.g. 1234567 becomes 1,234,567
   * with English symbols.
   */
  private static final String DEFAULT_INTEGER_FORMAT = "#,##0";
  /**
   * Two fixed decimals with grouping, e.g. 1234.5 becomes 1,234.50 with English symbols.
   */
  private static final String DEFAULT_DOUBLE_FORMAT = "#,##0.00";
  protected static final String DEFAULT_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";
  
  /**
   * A null format selects the per-type default. For a String type that default is null, but string
   * settings ignore the format anyway. For an unsupported type with a null format, the exception
   * comes from getDefaultFormatString before the visitor below runs.
   */
  public static ITableColumnViewSettings createTableColumnViewSettings(AttributeType type, final String format, final NullValueStrategy nullValueStrategy) {
    String finalFormat; 
    if (format != null) {
        finalFormat = format;
    }
    else {
        finalFormat = getDefaultFormatString(type);  
    }
    // Holder array that the visitor fills in. It stays null if accept calls no visit method.
    final ITableColumnViewSettings[] settingsHolder = new ITableColumnViewSettings[1];
    IAttributeTypeVisitor typeVisitor = new IAttributeTypeVisitor() {

      // BigDecimal, Double and Float share the double settings, while Byte, Short, Int and Long
      // use the integer settings.
      public void visitBigDecimal(AttributeType attributeType) {
        settingsHolder[0] =  NumberTableColumnSettings.getDoubleInstance(finalFormat, nullValueStrategy);
      }

      public void visitBoolean(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }

      public void visitByte(AttributeType attributeType) {
        settingsHolder[0] =  NumberTableColumnSettings.getIntegerInstance(finalFormat, nullValueStrategy);
      }

      public void visitDate(AttributeType attributeType) {
        settingsHolder[0] =  new DateTableColumnSettings(finalFormat, nullValueStrategy);
      }

      public void visitDouble(AttributeType attributeType) {
        settingsHolder[0] =  NumberTableColumnSettings.getDoubleInstance(finalFormat, nullValueStrategy);
      }

      public void visitFloat(AttributeType attributeType) {
        settingsHolder[0] = NumberTableColumnSettings.getDoubleInstance(finalFormat, nullValueStrategy);
      }

      public void visitInt(AttributeType attributeType) {
        settingsHolder[0] = NumberTableColumnSettings.getIntegerInstance(finalFormat, nullValueStrategy);
      }

      public void visitLong(AttributeType attributeType) {
        settingsHolder[0] = NumberTableColumnSettings.getIntegerInstance(finalFormat, nullValueStrategy);
      }

      public void visitShort(AttributeType attributeType) {
        settingsHolder[0] = NumberTableColumnSettings.getIntegerInstance(finalFormat, nullValueStrategy);
      }

      public void visitString(AttributeType attributeType) {
        // String columns ignore both the format and the null value strategy.
        settingsHolder[0] = new StringTableColumnSettings();
      }

      public void visitUrl(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }

      public void visitNumber(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }
    };
    type.accept(typeVisitor);
    return settingsHolder[0];
  }

  /**
   * Returns the pattern used when no explicit format is given. For String it returns null, and for
   * Boolean, URL and Number it throws.
   */
  public static String getDefaultFormatString(AttributeType type) {
    final String[] formatHolder = new String[1];
    type.accept(new IAttributeTypeVisitor() {
      public void visitBigDecimal(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_DOUBLE_FORMAT;
      }

      public void visitBoolean(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }

      public void visitByte(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_INTEGER_FORMAT;
      }

      public void visitDate(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_DATE_FORMAT;
      }

      public void visitDouble(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_DOUBLE_FORMAT;
      }

      public void visitFloat(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_DOUBLE_FORMAT;
      }

      public void visitInt(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_INTEGER_FORMAT;
      }

      public void visitLong(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_INTEGER_FORMAT;
      }

      public void visitShort(AttributeType attributeType) {
        formatHolder[0] = DEFAULT_INTEGER_FORMAT;
      }

      public void visitString(AttributeType attributeType) {
      }

      public void visitUrl(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }

      public void visitNumber(AttributeType attributeType) {
        throw new IllegalArgumentException("Type not supported");
      }
    });
      return formatHolder[0];
  }
  
  /**
   * formats must be at least as long as types, or indexing it throws
   * ArrayIndexOutOfBoundsException. A null entry picks that column's default format, and one
   * strategy is shared by all columns.
   */
  public static ITableColumnViewSettings[] createTableColumnViewSettings(AttributeType[] types, String[] formats, NullValueStrategy nullValueStrategy) {
    ITableColumnViewSettings[] settings = new ITableColumnViewSettings[types.length];
    
    for (int i = 0; i < settings.length; i++) {
      settings[i] = createTableColumnViewSettings(types[i], formats[i], nullValueStrategy);
    }
    return settings;
  }

  /**
   * Column settings are built in order, so an unsupported type in any column fails the whole table
   * creation.
   */
  public static SmartTable createSmartTable(TableModel tableModel, AttributeType[] types, String[] formats, NullValueStrategy nullValueStrategy) {
    return new SmartTable(tableModel, createTableColumnViewSettings(types, formats, nullValueStrategy));
  }


}
