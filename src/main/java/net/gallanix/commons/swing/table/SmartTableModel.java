/*
 * Table model that answers each per-column question (name, class, value, editability, update) by
 * asking the column settings at that index, while subclasses supply the row count. Each changeable
 * model given to the constructor gets a listener that fires a full data-changed event, so any
 * change makes the table read every cell again. The columns array is stored as given.
 */
package net.gallanix.commons.swing.table;

import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.model.IChangeableModel;
import net.gallanix.commons.core.util.Ensure;

/**
 * Table model made of column settings; shows the data anew whenever one of the given models
 * changes. Subclasses give the row count.
 */
public abstract class SmartTableModel extends AbstractTableModel {

  private final ITableModelColumnSettings<?>[] columns;

  public SmartTableModel(ITableModelColumnSettings<?>[] columns, IChangeableModel[] models) {
    Ensure.ensureArgumentNotNull(columns);
    Ensure.ensureArgumentArrayContentsNotNull(columns);
    Ensure.ensureArgumentNotNull(models);
    this.columns = columns;
    for (IChangeableModel model : models) {
      // These listeners are added once here, and this class never removes them.
      model.addChangeListener(() -> fireTableDataChanged());
    }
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
  public Class<?> getColumnClass(int columnIndex) {
    return columns[columnIndex].getItemClass();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    // The row index is handed through unchanged, so range checks are up to the column.
    return columns[columnIndex].getValueAt(rowIndex);
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return columns[columnIndex].isCellEditable(rowIndex);
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    setValue(columns[columnIndex], value, rowIndex);
  }

  /**
   * The generic helper captures the column's wildcard type so the value can be cast to its item
   * class; Class.cast lets null through and throws ClassCastException for a value of any other
   * type.
   */
  private static <T> void setValue(ITableModelColumnSettings<T> column, Object value, int rowIndex) {
    column.setValueAt(column.getItemClass().cast(value), rowIndex);
  }
}
