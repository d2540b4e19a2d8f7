/*
 * Describes one table column for rows of type R: its header, value class and view settings, and
 * per-row reading, editability and writing.
 */
package de.gallanix.cadenza.pro.attributemodification.table;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

public interface ITableModelColumn<R> {

  public Class<?> getColumnClass();

  public String getColumnName();

  public Object getValue(R rowObject);

  public boolean isEditableFor(R rowObject);

  public void setValue(Object value, R rowObject);

  public ITableColumnViewSettings<?> getViewSetting();
}
