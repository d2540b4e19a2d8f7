/*
 * Table over an array of row objects, where each column turns a row object into a cell value and
 * supplies its view settings. The inner model holds the array and the columns. update swaps the
 * array and restores the selection by index. setValueAt discards the editor's value and only
 * repaints the row.
 */
package net.gallanix.commons.swing.smarttable.column;

import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;

/**
 * A table with one row per row object. Cells with an editor are editable; the editors change the
 * row objects themselves.
 */
public class RowObjectTable<T> extends SmartTable {

  private final RowObjectTableModel<T> model;

  public RowObjectTable(T[] rowObjects, ITableColumn<T>[] columns) {
    // The model is built once here and handed to the private constructor, so the same instance
    // reaches both super and the model field.
    this(new RowObjectTableModel<T>(rowObjects, columns), columns);
  }

  private RowObjectTable(RowObjectTableModel<T> model, ITableColumn<T>[] columns) {
    super(model, getViewSettings(columns));
    this.model = model;
  }

  /**
   * Must be static because it runs inside the super(...) argument, before the instance exists. The
   * settings keep the column order.
   */
  private static ITableColumnViewSettings<?>[] getViewSettings(ITableColumn<?>[] columns) {
    ITableColumnViewSettings<?>[] settings = new ITableColumnViewSettings<?>[columns.length];
    for (int i = 0; i < columns.length; ++i) {
      settings[i] = columns[i].getViewSettings();
    }
    return settings;
  }

  /** Shows the given row objects, keeping the selected row index where possible. */
  public void update(T[] rowObjects) {
    stopEditing();
    // With row 7 selected and 3 new objects, min(7, 2) selects row 2. An empty array passes -1.
    int selectedRow = getSelectedRow();
    model.setRowObjects(rowObjects);
    if (selectedRow >= 0) {
      selectRow(Math.min(selectedRow, rowObjects.length - 1));
    }
  }

  private static final class RowObjectTableModel<T> extends AbstractTableModel {

    private final ITableColumn<T>[] columns;
    private T[] rowObjects;

    RowObjectTableModel(T[] rowObjects, ITableColumn<T>[] columns) {
      Ensure.ensureArgumentNotNull(rowObjects);
      Ensure.ensureArgumentNotNull(columns);
      Ensure.ensureArgumentArrayContentsNotNull(columns);
      this.rowObjects = rowObjects;
      this.columns = columns;
    }

    void setRowObjects(T[] rowObjects) {
      Ensure.ensureArgumentNotNull(rowObjects);
      this.rowObjects = rowObjects;
      fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
      return rowObjects.length;
    }

    @Override
    public int getColumnCount() {
      return columns.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
      return columns[columnIndex].getColumnName();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
      return columns[columnIndex].getValue(rowObjects[rowIndex]);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // A cell is editable exactly when its column's settings supply an editor. Settings whose
      // getEditor returns null therefore give read-only cells here.
      return columns[columnIndex].getViewSettings().getEditor() != null;
    }

    /** The editor has changed the row object already; only the row is shown anew. */
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
      fireTableRowsUpdated(rowIndex, rowIndex);
    }
  }
}
