package de.gallanix.cadenza.core.data.table;

import net.gallanix.commons.core.util.Ensure;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Read-only view of the given rows of a table model, in the order of the row indices; the columns
 * are those of the wrapped model. Changes of the wrapped model are passed on as a full change.
 */
public class RowDivisionTableModelWrapper extends AbstractTableModel {

  private final TableModel tableModel;
  private final int[] rowIndices;

  public RowDivisionTableModelWrapper(TableModel tableModel, int[] rowIndices) {
    Ensure.ensureArgumentNotNull(tableModel);
    Ensure.ensureArgumentNotNull(rowIndices);
    this.tableModel = tableModel;
    // A copy, so later changes to the caller's array do not alter the view. Duplicate indices show
    // the same row more than once.
    this.rowIndices = rowIndices.clone();
    // Events of the wrapped model cannot be mapped to the selected rows, so any change is passed
    // on as a full data change.
    tableModel.addTableModelListener(new TableModelListener() {
      @Override
      public void tableChanged(TableModelEvent e) {
        fireTableDataChanged();
      }
    });
  }

  @Override
  public int getRowCount() {
    return rowIndices.length;
  }

  @Override
  public int getColumnCount() {
    return tableModel.getColumnCount();
  }

  @Override
  public String getColumnName(int columnIndex) {
    return tableModel.getColumnName(columnIndex);
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    return tableModel.getColumnClass(columnIndex);
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // Each row index must be a valid row of the wrapped model; it is not checked here.
    return tableModel.getValueAt(rowIndices[rowIndex], columnIndex);
  }
}
