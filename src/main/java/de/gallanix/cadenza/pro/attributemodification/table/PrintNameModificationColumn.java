/*
 * Read-only text column that shows each row's print name under a fixed header and is rendered with
 * string column settings.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class PrintNameModificationColumn implements ITableModelColumn<ColumnAttributeModificationRow> {

  @Override
  public Class<?> getColumnClass() {
    return String.class;
  }

  @Override
  public String getColumnName() {
    return "Attributname";
  }

  @Override
  public Object getValue(ColumnAttributeModificationRow rowObject) {
    return rowObject.getPrintName();
  }

  @Override
  public ITableColumnViewSettings<?> getViewSetting() {
    return new StringTableColumnSettings();
  }

  @Override
  public boolean isEditableFor(ColumnAttributeModificationRow rowObject) {
    // Every row is reported as not editable, so the table should not call setValue. If a caller
    // does, it throws instead of silently dropping the edit.
    return false;
  }

  @Override
  public void setValue(Object value, ColumnAttributeModificationRow rowObject) {
    throw new UnsupportedOperationException("noneditable column");
  }

}
