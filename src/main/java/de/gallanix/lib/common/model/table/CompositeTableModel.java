/*
 * Read view of a table model with one extra row appended from a fixed array, such as a totals row.
 * Rows below the wrapped model's count come from it, the row at exactly that count comes from
 * lastRow, and any higher row throws. Listener registration is ignored, so the view sends no
 * events, and every column reports Object as its class.
 */
package de.gallanix.lib.common.model.table;

import java.io.Serializable;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public final class CompositeTableModel implements TableModel, Serializable {

  private static final long serialVersionUID = 0L;

  private final TableModel tableModel;
  private final Object[] lastRow;

  /**
   * Wraps a single value, so the wrapped model must have exactly one column or the delegated
   * constructor throws.
   */
  public CompositeTableModel(TableModel tableModel, Object lastRow) {
    this(tableModel, new Object[] { lastRow });
  }

  public CompositeTableModel(TableModel tableModel, Object[] lastRow) {
    super();
    
    // lastRow needs one value per column because getValueAt indexes it by column.
    if (tableModel.getColumnCount() != lastRow.length) {
      throw new IllegalArgumentException();
    }

    this.tableModel = tableModel;
    this.lastRow = lastRow;
  }

  @Override
public void addTableModelListener(TableModelListener l) {
  }

  @Override
public Class getColumnClass(int columnIndex) {
    return Object.class;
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
public int getRowCount() {
    return tableModel.getRowCount() + 1;
  }

  @Override
public Object getValueAt(int rowIndex, int columnIndex) {
    // Example: with a 2-row, 3-column wrapped model, rows 0 and 1 delegate, row 2 reads lastRow,
    // and row 3 in column 0 throws with the message "(3, 0) not in (3, 3)".
    int rowCount = tableModel.getRowCount();
    if (rowIndex < rowCount) {
      return tableModel.getValueAt(rowIndex, columnIndex);
    }
    else if (rowIndex == rowCount) {
      return lastRow[columnIndex];
    }
    else {
      throw new IllegalArgumentException (getOutOfBoundsMessage (rowIndex, columnIndex));
    }
  }
  
  private String getOutOfBoundsMessage (int rowIndex, int columnIndex) {
    return "(" + rowIndex + ", " + columnIndex + ") not in (" + getRowCount() + ", " + getColumnCount() + ")";
  }

  @Override
public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  @Override
public void removeTableModelListener(TableModelListener l) {
  }

  @Override
public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    int rowCount = tableModel.getRowCount();
    if (rowIndex < rowCount) {
      tableModel.setValueAt (aValue, rowIndex, columnIndex);
    }
    else if (rowIndex == rowCount) {
      // Writes into the caller's array, since the constructor keeps the array as given.
      lastRow[columnIndex] = aValue;
    }
    else {
      throw new IllegalArgumentException (getOutOfBoundsMessage (rowIndex, columnIndex));
    }
  }

}
