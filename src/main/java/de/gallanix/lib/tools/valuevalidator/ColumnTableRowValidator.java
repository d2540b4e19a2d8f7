/*
 * Checks one table row by running a single value validator on the cell of each listed column, in
 * array order. The row fails at the first rejected cell, and an empty column array accepts every
 * row.
 */
package de.gallanix.lib.tools.valuevalidator;

import javax.swing.table.TableModel;

public class ColumnTableRowValidator implements ITableRowValidator {

  private final IValueValidator<Object> validator;
  private final int[] columnIndices;

  public ColumnTableRowValidator(int columnIndex, IValueValidator<Object> validator) {
    this(new int[]{columnIndex}, validator);
  }

  public ColumnTableRowValidator(int[] columnIndices, IValueValidator<Object> validator) {
    this.columnIndices = columnIndices;
    this.validator = validator;
  }

  @Override
  public boolean isValid(TableModel table, int rowIndex) {
    for (int i = 0; i < columnIndices.length; i++) {
      if (!validator.isValid(table.getValueAt(rowIndex, columnIndices[i]))) {
        return false;
      }
    }
    return true;
  }
}
