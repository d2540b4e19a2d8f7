/*
 * Describes a one-column table layout that returns null as its cell editor and a new
 * UnfocusedTableCellRenderer for whatever column is asked.
 */
package de.gallanix.lib.gui.selection;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.swing.smarttable.cellrenderers.UnfocusedTableCellRenderer;

public class DefaultRenderer implements IRenderer {

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public TableCellEditor getEditor(int column) {
    return null;
  }

  @Override
  public TableCellRenderer getRenderer(int column) {
    return new UnfocusedTableCellRenderer();
  }

}
