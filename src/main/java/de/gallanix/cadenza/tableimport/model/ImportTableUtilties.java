/*
 * Builds a Swing table model from raw import rows whose first row holds the column names, fixing a
 * class for each column. String columns whose data cells are all numeric become Double columns,
 * and their cells are converted. The chosen classes are reported through an anonymous
 * getColumnClass override that reads the same array. The numeric check and conversion helpers are
 * public and also usable alone.
 */
package de.gallanix.cadenza.tableimport.model;

import javax.swing.table.DefaultTableModel;

public class ImportTableUtilties {

  public static final DefaultTableModel createCorrectClassTableModel(
      Object[][] values,
      Class<?>[] columnClasses) {

    Object[] columnNames = values[0];
    // One row fewer than the input, because row 0 is the header.
    Object[][] convertedValues = new Object[values.length - 1][columnNames.length];
    for (int columnIndex = 0; columnIndex < columnNames.length; columnIndex++) {
      if (columnClasses[columnIndex] != null) {
        boolean convertToNumber = false;
        // String columns holding only numeric values become Double columns
        if (columnClasses[columnIndex] == String.class
            && isColumnNumberConvertable(values, columnIndex)) {
          // columnClasses is changed in place, so the caller's array changes too and the returned
          // model reads these updated classes.
          columnClasses[columnIndex] = Double.class;
          convertToNumber = true;
        }
        for (int rowIndex = 0; rowIndex < convertedValues.length; rowIndex++) {
          final Object value = values[rowIndex + 1][columnIndex];
          convertedValues[rowIndex][columnIndex] = convertToNumber
              ? convertToNumber(value)
              : value;
        }
      }
      else {
        // Columns with a null class become String, and their cells are left null because the copy
        // loop does not run for them.
        columnClasses[columnIndex] = String.class;
      }
    }
    return new DefaultTableModel(convertedValues, columnNames) {

      @Override
      public Class<?> getColumnClass(
          int columnIndex) {
        return columnClasses[columnIndex];
      }

    };
  }

  public static Number convertToNumber(
      Object value) {
    if (value instanceof Number) {
      return (Number) value;
    }
    // Other values are parsed from toString, so "3.5" gives 3.5, and a null value throws
    // NullPointerException.
    return Double.valueOf(value.toString());
  }

  public static boolean isColumnNumberConvertable(
      Object[][] values,
      int columnIndex) {

    // Starts at 1 to skip the header; with no data rows the column counts as convertible.
    for (int rowIndex = 1; rowIndex < values.length; rowIndex++) {
      Object value = values[rowIndex][columnIndex];
      if (!isNumberConvertable(value)) {
        return false;
      }
    }
    return true;
  }

  public static boolean isNumberConvertable(
      Object value) {

    // Example: "12" and 7 pass, while "12a" and null fail.
    if (value instanceof Number) {
      return true;
    }
    else if (value instanceof String) {
      try {
        Double.valueOf((String) value);
        return true;
      }
      catch (NumberFormatException numberFormatException) {
        return false;
      }
    }
    return false;
  }

}
