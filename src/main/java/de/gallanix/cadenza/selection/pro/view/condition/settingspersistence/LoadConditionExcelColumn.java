/*
 * Holds the name and raw cell values of one Excel column. At construction it records whether the
 * column's non-empty values are all numbers and whether they are all dates. isTypeSupported uses
 * these flags to decide which attribute types may be mapped to the column, and getData converts
 * the raw values to a chosen attribute type.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.AttributeTypeValueConverter;

import java.util.Date;

public class LoadConditionExcelColumn {

  private final String columnName;
  private final Object[] values;
  private boolean allNull;
  private boolean allNumeric;
  private boolean allDate;

  public LoadConditionExcelColumn(String columnName, Object[] values) {
    this.columnName = columnName;
    this.values = values;
    checkTypes();
  }
  
  private void checkTypes() {
    this.allNull = true;
    this.allNumeric = true;
    this.allDate = true;
    for (int i = 0; i < values.length; ++i) {
      // Null and empty-string cells are skipped, so they never clear the numeric or date flags; a
      // column made only of such cells keeps allNull set.
      if (values[i] != null && !values[i].equals("")) {
        allNull = false;
        if (!isNumberConvertable(values[i])) {
          allNumeric = false;
        }
        if (!isDateConvertable(values[i])) {
          allDate = false;
        }
      }
    }
  }

  private boolean isNumberConvertable(Object value) {
    if (value instanceof Number) {
      return true;
    } else if (value instanceof String) {
      try {
        // A string counts as numeric when Double.valueOf parses it, so "3.5" and " 42" count but
        // "1,5" does not.
        Double.valueOf((String) value);
        return true;
      } catch (NumberFormatException e) {
        return false;
      }
    } else {
      return false;
    }
  }

  private boolean isDateConvertable(Object value) {
    return value instanceof Date;
  }

  @Override
  public String toString() {
    return columnName;
  }

  public boolean isTypeSupported(AttributeType type) {
    // An all-empty column supports no type at all, not even STRING. For example, the values {"7",
    // null, ""} support numeric types and STRING but not DATE.
    if (allNull) {
      return false;
    }
    if (type.isNumeric()) {
      return allNumeric;
    }
    if (type == AttributeType.DATE) {
      return allDate;
    }
    if (type == AttributeType.STRING) {
      return true;
    }
    return false;
  }

  public int getValueCount() {
    return values.length;
  }

  /** returns {@link AttributeType} typed data of {@link LoadConditionExcelColumn} values array
   *  using {@link AttributeTypeValueConverter} */
  public Object[] getData(AttributeType attributeType) {
    Object[] typedData = new Object[values.length];
    for (int i = 0; i < values.length; ++i) {
      typedData[i] = AttributeTypeValueConverter.convertValue(attributeType, values[i]);
    }
    return typedData;
  }

  public String getName() {
    return columnName;
  }

}
