/*
 * Read-only column backed by the caller's array: row i shows values[i], no cell is editable, and
 * writing throws. The array is stored as given, so later changes to it show on the next read.
 */
package net.gallanix.commons.swing.table;

import net.gallanix.commons.core.util.Ensure;

/** A read-only column showing the given values, one per row. */
public class UnmodifiableColumnSettings<T> implements ITableModelColumnSettings<T> {

  private final T[] values;
  private final String columnName;
  private final Class<T> itemClass;

  public UnmodifiableColumnSettings(T[] values, String columnName, Class<T> itemClass) {
    Ensure.ensureArgumentNotNull(values);
    Ensure.ensureArgumentNotNull(itemClass);
    this.values = values;
    this.columnName = columnName;
    this.itemClass = itemClass;
  }

  @Override
  public String getColumnName() {
    return columnName;
  }

  @Override
  public Class<T> getItemClass() {
    return itemClass;
  }

  @Override
  public T getValueAt(int rowIndex) {
    // A row index outside the array throws ArrayIndexOutOfBoundsException, so the table's row
    // count must not exceed values.length.
    return values[rowIndex];
  }

  @Override
  public void setValueAt(T value, int rowIndex) {
    // Reached only by a caller that ignores isCellEditable, which here always answers false.
    throw new IllegalStateException("column is not editable"); //$NON-NLS-1$
  }

  @Override
  public boolean isCellEditable(int rowIndex) {
    return false;
  }
}
