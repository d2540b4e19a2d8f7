package de.gallanix.lib.gui.selection;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * {@link TableCellEditor} and {@link TableCellRenderer} definitions per column.
 */
public interface IRenderer {

  /**
   * Number of columns for which getEditor and getRenderer are asked.
   */
  int getColumnCount();

  TableCellEditor getEditor(final int columnIndex);

  TableCellRenderer getRenderer(final int columnIndex);

}
