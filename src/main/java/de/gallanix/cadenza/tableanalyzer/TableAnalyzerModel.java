package de.gallanix.cadenza.tableanalyzer;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * The table shown by the table analyzer: all columns of the analysed table and which of them are
 * visible.
 */
public class TableAnalyzerModel {

  private final TableModel tableModel;
  /**
   * Indices into tableModel's columns. They are not range-checked, so a bad index fails only when
   * that column is read.
   */
  private final int[] visibleColumns;

  /**
   * @param visibleColumns the indices of the visible columns, in display order
   */
  public TableAnalyzerModel(TableModel tableModel, int[] visibleColumns) {
    Ensure.ensureArgumentNotNull(tableModel);
    Ensure.ensureArgumentNotNull(visibleColumns);
    this.tableModel = tableModel;
    // Copied so that later changes to the caller's array cannot alter which columns are visible.
    this.visibleColumns = visibleColumns.clone();
  }

  /** Returns the table of the visible columns. */
  public TableModel getResultTableModel() {
    // Builds a new view on each call. It reads the underlying table live, so changed values show
    // through, but it fires no table events of its own.
    return new AbstractTableModel() {
      @Override
      public int getRowCount() {
        return tableModel.getRowCount();
      }

      @Override
      public int getColumnCount() {
        return visibleColumns.length;
      }

      @Override
      public String getColumnName(int column) {
        // Display column i shows source column visibleColumns[i]; for example, with {2, 0} display
        // column 0 shows source column 2.
        return tableModel.getColumnName(visibleColumns[column]);
      }

      @Override
      public Class<?> getColumnClass(int column) {
        return tableModel.getColumnClass(visibleColumns[column]);
      }

      @Override
      public Object getValueAt(int row, int column) {
        return tableModel.getValueAt(row, visibleColumns[column]);
      }
    };
  }

  /** Returns the table of the visible columns or of all columns. */
  public TableModel createResultTableModel(boolean visibleColumnsOnly) {
    // With false, the underlying table itself is returned, not a copy.
    return visibleColumnsOnly ? getResultTableModel() : tableModel;
  }
}
