/*
 * Shows another TableModel through a row index array: view row i maps to rowIndices[i] of the
 * wrapped model, and column calls pass straight through. The row count is the array length, so the
 * array can pick out a subset, reorder rows or list one row twice. The array is stored as given,
 * so changes to it take effect at once. Adding or removing a listener throws, so a component that
 * registers a listener on its model, as JTable does, cannot use this adapter.
 */
package de.gallanix.lib.common.model.table;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableModelRowIndicesAdapter implements TableModel {
  
  private final TableModel table;
  private final int[] rowIndices;

  public TableModelRowIndicesAdapter(TableModel table, int[] rowIndices) {
    Ensure.ensureNotNull(table);
    Ensure.ensureNotNull(rowIndices);
    this.rowIndices = rowIndices;
    this.table = table;
  }

  @Override
  public int getRowCount() {
    return rowIndices.length;
  }

  @Override
  public int getColumnCount() {
    return table.getColumnCount();
  }

  @Override
  public String getColumnName(int columnIndex) {
    return table.getColumnName(columnIndex);
  }

  @Override
  public Class getColumnClass(int columnIndex) {
    return table.getColumnClass(columnIndex);
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Example: with rowIndices {4, 1}, row 0 reads model row 4. A row outside the array throws
    // ArrayIndexOutOfBoundsException.
    return table.isCellEditable(rowIndices[rowIndex], columnIndex);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    return table.getValueAt(rowIndices[rowIndex], columnIndex);
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    table.setValueAt(aValue, rowIndices[rowIndex], columnIndex);
  }

  @Override
  public void addTableModelListener(TableModelListener l) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void removeTableModelListener(TableModelListener l) {
    throw new UnsupportedOperationException();
  }
}
