/*
 * Editable check box column that shows each row's visibility and stores the user's choice as the
 * row's override.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.CheckBoxTableColumnSettings;

public class VisibilityModificationColumn implements ITableModelColumn<ColumnAttributeModificationRow> {

  @Override
  public Class<?> getColumnClass() {
    return Boolean.class;
  }

  @Override
  public String getColumnName() {
    return "Sichtbarkeit";
  }

  @Override
  public Object getValue(ColumnAttributeModificationRow rowObject) {
    // Returns the effective visibility, so a row without an override shows the attribute's own
    // setting.
    return rowObject.isVisible();
  }

  @Override
  public ITableColumnViewSettings<?> getViewSetting() {
    return new CheckBoxTableColumnSettings(6);
  }

  @Override
  public boolean isEditableFor(ColumnAttributeModificationRow rowObject) {
    return true;
  }

  @Override
  public void setValue(Object value, ColumnAttributeModificationRow rowObject) {
    // The cast expects the Boolean declared by getColumnClass; a null value clears the override.
    rowObject.setVisible((Boolean) value);
  }

}
