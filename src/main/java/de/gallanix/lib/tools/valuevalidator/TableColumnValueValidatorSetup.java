/*
 * Immutable pairing of a table column index with the value validator meant for that column's
 * cells; it only stores both values and returns them.
 */
package de.gallanix.lib.tools.valuevalidator;

public class TableColumnValueValidatorSetup {

  private final IValueValidator<Object> validator;
  private final int columnIndex;

  public TableColumnValueValidatorSetup(int columnIndex, IValueValidator<Object> validator) {
    this.columnIndex = columnIndex;
    this.validator = validator;
  }

  public IValueValidator<Object> getValidator() {
    return validator;
  }

  public int getColumnIndex() {
    return columnIndex;
  }
}
