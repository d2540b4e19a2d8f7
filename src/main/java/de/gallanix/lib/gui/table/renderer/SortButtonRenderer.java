package de.gallanix.lib.gui.table.renderer;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.swing.table.ITableHeaderToolTipProvider;

/**
 * Header renderer showing an arrow at the sorted column (model index), up for ascending; the tool
 * tip comes from a provider where one is set.
 */
public class SortButtonRenderer implements TableCellRenderer {

  private final DefaultTableCellRenderer fallback = new DefaultTableCellRenderer();
  private int sortedColumn = -1;
  private boolean ascending = true;
  private ITableHeaderToolTipProvider toolTipProvider;

  public void setSortedColumn(int sortedColumn) {
    this.sortedColumn = sortedColumn;
  }

  public void setAscending(boolean ascending) {
    this.ascending = ascending;
  }

  public void setTableHeaderToolTipProvider(ITableHeaderToolTipProvider toolTipProvider) {
    this.toolTipProvider = toolTipProvider;
  }

  @Override
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
    final TableCellRenderer headerRenderer = table != null && table.getTableHeader() != null
        ? table.getTableHeader().getDefaultRenderer() : fallback;
    final Component component = headerRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (component instanceof JLabel) {
      final JLabel label = (JLabel) component;
      final int modelColumn = table == null ? column : table.convertColumnIndexToModel(column);
      label.setIcon(modelColumn == sortedColumn ? new ArrowIcon(ascending) : null);
      label.setHorizontalTextPosition(SwingConstants.LEADING);
      label.setToolTipText(toolTipProvider == null ? null : toolTipProvider.getToolTipText(modelColumn));
    }
    return component;
  }

  private static final class ArrowIcon implements Icon {

    private final boolean up;

    ArrowIcon(boolean up) {
      this.up = up;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      g.setColor(c.getForeground());
      final int[] xs = { x, x + 8, x + 4 };
      final int[] ys = up ? new int[] { y + 6, y + 6, y + 1 } : new int[] { y + 1, y + 1, y + 6 };
      g.fillPolygon(xs, ys, 3);
    }

    @Override
    public int getIconWidth() {
      return 9;
    }

    @Override
    public int getIconHeight() {
      return 7;
    }
  }
}
