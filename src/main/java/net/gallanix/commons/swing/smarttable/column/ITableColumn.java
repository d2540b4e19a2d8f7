package net.gallanix.commons.swing.smarttable.column;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

/** A column of a {@link RowObjectTable}: header, view settings and the cell value of a row object. */
public interface ITableColumn<T> {

  public String getColumnName();

  public ITableColumnViewSettings<?> getViewSettings();

  public Object getValue(T rowObject);
}
