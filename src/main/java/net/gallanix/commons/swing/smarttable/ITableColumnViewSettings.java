package net.gallanix.commons.swing.smarttable;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** How a column of a {@link SmartTable} shows and edits its values of type T. */
public interface ITableColumnViewSettings<T> {

  public TableCellRenderer getRenderer();

  /** @return null for the table's default editor of the column class */
  public TableCellEditor getEditor();

  /** @return the preferred column width in pixels, or -1 for the default */
  public int getPreferredWidth(JTable table);
}
