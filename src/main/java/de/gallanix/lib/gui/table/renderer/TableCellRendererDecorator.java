package de.gallanix.lib.gui.table.renderer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders through another renderer and adjusts the result: the horizontal alignment where one is
 * set, and the text as tool tip where it does not fit into the cell.
 */
public class TableCellRendererDecorator implements TableCellRenderer {

  private final TableCellRenderer renderer;
  private int horizontalAlignment = -1;

  public TableCellRendererDecorator(TableCellRenderer renderer) {
    this.renderer = renderer;
  }

  public void setHorizontalAlignment(int horizontalAlignment) {
    this.horizontalAlignment = horizontalAlignment;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    final Component component = renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (component instanceof JLabel) {
      final JLabel label = (JLabel) component;
      if (horizontalAlignment != -1) {
        label.setHorizontalAlignment(horizontalAlignment);
      }
      final boolean cut = table != null && label.getText() != null
          && label.getPreferredSize().width > table.getColumnModel().getColumn(column).getWidth();
      label.setToolTipText(cut ? label.getText() : null);
    }
    return component;
  }
}
