/*
 * Sorted view over a mutable table model. Calls are passed to the wrapped IMutableTableModel
 * obtained from getModel. Methods that take row indices first translate them from view order to
 * model order with getRowIndexInModel; adding rows or columns, replacing all rows and clearing
 * pass straight through, leaving the sorter to react to the model's changes.
 */
package de.gallanix.lib.common.model.table;

import java.util.List;
import java.util.Vector;

/**
 * A sorted view of a mutable table model; row indices given to it are view indices.
 */
public class MutableSorterTableModel extends SorterTableModel implements IMutableTableModel {

  public MutableSorterTableModel(IMutableTableModel tableModel) {
    super(tableModel);
  }

  private IMutableTableModel getMutableModel() {
    // The cast holds because the constructor only accepts an IMutableTableModel.
    return (IMutableTableModel) getModel();
  }

  /**
   * Maps each view index to its model index and keeps the given order: if view row 0 is model row
   * 3, {0} becomes {3}.
   */
  private int[] toModelIndices(int[] rowIndices) {
    final int[] result = new int[rowIndices.length];
    for (int i = 0; i < rowIndices.length; i++) {
      result[i] = getRowIndexInModel(rowIndices[i]);
    }
    return result;
  }

  @Override
  public void addColumn(String columnName, List<Object> data) {
    getMutableModel().addColumn(columnName, data);
  }

  @Override
  public void addColumn(String columnName, Object[] data) {
    getMutableModel().addColumn(columnName, data);
  }

  @Override
  public void addRow(TableModelRow row) {
    getMutableModel().addRow(row);
  }

  @Override
  public void addRow(Object[] rowData) {
    getMutableModel().addRow(rowData);
  }

  @Override
  public void addRows(List<TableModelRow> rows) {
    getMutableModel().addRows(rows);
  }

  @Override
  public void removeRow(int rowIndex) {
    // Removes the model row shown at this view position, not the model row with this number.
    getMutableModel().removeRow(getRowIndexInModel(rowIndex));
  }

  @Override
  public void removeRows(int[] rowIndices) {
    getMutableModel().removeRows(toModelIndices(rowIndices));
  }

  @Override
  public void removeAllRows() {
    getMutableModel().removeAllRows();
  }

  @Override
  public TableModelRow getRow(int rowIndex) {
    return getMutableModel().getRow(getRowIndexInModel(rowIndex));
  }

  @Override
  public Vector<TableModelRow> getRows(int[] rowIndices) {
    // The rows come back in the order of the given indices, read from the translated model rows.
    return getMutableModel().getRows(toModelIndices(rowIndices));
  }

  @Override
  public Vector<TableModelRow> getAllRows() {
    // Built row by row through getRow, so the result follows the sorted view order rather than the
    // model's order.
    final Vector<TableModelRow> rows = new Vector<TableModelRow>();
    for (int i = 0; i < getRowCount(); i++) {
      rows.add(getRow(i));
    }
    return rows;
  }

  @Override
  public void setRows(List<TableModelRow> rows) {
    getMutableModel().setRows(rows);
  }
}
