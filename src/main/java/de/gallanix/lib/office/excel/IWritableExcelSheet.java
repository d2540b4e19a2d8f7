/*
 * Extends a readable sheet with writes: a single value at a row and column with a format string,
 * or a whole table model starting at a given cell, optionally with its column names.
 */
package de.gallanix.lib.office.excel;

import javax.swing.table.TableModel;

public interface IWritableExcelSheet extends IExcelSheet {

  public static final int MAX_EXCEL_ROW_COUNT = 65532;

  public void setValue(Object value, int row, int column, String formatString);

  public void setTableModel(
      TableModel tableModel,
      final int row,
      final int column,
      final String[] formatStrings,
      final boolean printColumNames);
}
