/*
 * Default cell rendering that always passes false as the focus flag to the superclass, so no cell
 * draws the focus border while selection colours still apply.
 */
package net.gallanix.commons.swing.smarttable.cellrenderers;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Default rendering without the focus border of the lead cell. */
public class UnfocusedTableCellRenderer extends DefaultTableCellRenderer {

  @Override
  public Component getTableCellRendererComponent(
      JTable table,
      Object value,
      boolean isSelected,
      boolean hasFocus,
      int row,
      int column) {
    return super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
  }
}
