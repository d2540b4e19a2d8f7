/*
 * Declares one factory method returning a renderer for a column index, given a default renderer as
 * input.
 */
package de.gallanix.lib.gui.table;

import javax.swing.table.TableCellRenderer;

public interface ITableCellRendererFactory {
  public TableCellRenderer createCellRenderer(TableCellRenderer defaultCellRenderer, int column);
}
