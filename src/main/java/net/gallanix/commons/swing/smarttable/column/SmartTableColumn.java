/*
 * Column whose cell value is the row object itself, so the typed view settings render and edit
 * whole row objects. The name may be null; only the settings are checked.
 */
package net.gallanix.commons.swing.smarttable.column;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

/** A column whose cells are the row objects themselves; the view settings show (and edit) them. */
public class SmartTableColumn<T> implements ITableColumn<T> {

  private final String columnName;
  private final ITableColumnViewSettings<T> viewSettings;

  public SmartTableColumn(String columnName, ITableColumnViewSettings<T> viewSettings) {
    Ensure.ensureArgumentNotNull(viewSettings);
    this.columnName = columnName;
    this.viewSettings = viewSettings;
  }

  @Override
  public String getColumnName() {
    return columnName;
  }

  @Override
  public ITableColumnViewSettings<T> getViewSettings() {
    return viewSettings;
  }

  @Override
  public Object getValue(T rowObject) {
    // Each row's cell value is the row object, unchanged.
    return rowObject;
  }
}
