/*
 * Presents several table models stacked one after another as a single table, taking the column
 * count, names and classes from the first model added. The total row count is summed as each model
 * is added, so it reflects each model's size at the time it was added.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class ConcatenatingTableModel extends AbstractTableModel {

  private int rowCount;
  private int columnCount;
  private TableModel [] tableModels;

  public void addTableModel (final TableModel tableModel) {

    rowCount += tableModel.getRowCount ();

    // The first model fixes the columns, hence a structure change; later models only add rows.
    if (tableModels == null){
      tableModels = new TableModel [1];
      tableModels [0] = tableModel;
      columnCount = tableModel.getColumnCount ();
      fireTableStructureChanged ();
    }
    else {
      TableModel newTableModels [] = new TableModel [tableModels.length + 1];
      System.arraycopy (tableModels, 0, newTableModels, 0, tableModels.length);
      newTableModels [tableModels.length] = tableModel;
      tableModels = newTableModels;
      fireTableDataChanged ();
    }
  }

  @Override
public int getColumnCount () {
    return columnCount;
  }

  @Override
public int getRowCount () {
    return rowCount;
  }

  @Override
public String getColumnName (final int columnIndex) {
    return tableModels [0].getColumnName (columnIndex);
  }

  @Override
public Class getColumnClass(int columnIndex) {
    return tableModels[0].getColumnClass(columnIndex);
  }

  @Override
public Object getValueAt (int rowIndex, final int columnIndex) {
    int tmCounter = 0;
    // Example: with models of 3 and 5 rows and rowIndex 4, 4 >= 3, so 3 is subtracted and row 1 of
    // the second model is read. Models with no rows are stepped over the same way.
    int currentRowCount = tableModels [tmCounter].getRowCount ();

    while (rowIndex >= currentRowCount) {
      rowIndex -= currentRowCount;
      ++tmCounter;
      currentRowCount = tableModels [tmCounter].getRowCount ();
    }

    return tableModels [tmCounter].getValueAt (rowIndex, columnIndex);
  }
	
}
