/*
 * Grows a caller-owned Dimension in place to fit the preferred size of the renderer component for
 * one table cell. Calling it for many cells with the same maxSize leaves the largest width and
 * height seen in it.
 */
package de.gallanix.lib.gui.table;

import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.logging.ILogger;

public class CellSizeAdjuster {

  private final static ILogger logger = Logging.getLogger(CellSizeAdjuster.class);

  public void adjustMaxFromPreferredCellSize(
      Dimension maxSize,
      JTable table,
      TableCellRenderer renderer,
      int row,
      int col) {

    // A row past the end is ignored, and a null cell value leaves maxSize unchanged.
    if (table.getRowCount() <= row) {
      return;
    }

    Object value = table.getValueAt(row, col);
    if (value != null) {
      Component cell = renderer.getTableCellRendererComponent(table, value, false, false, row, col);
      Dimension preferredSize = cell.getPreferredSize();
      int width = preferredSize.width;
      int height = preferredSize.height;

      // For example, with maxSize 50x20 and a cell preferring 80x120, the height becomes 30 and
      // maxSize ends as 80x30.
      if (height > 100) {
        // implausibly high preferred heights are replaced by a fixed height
        height = 30;
        logger.debug("height was to high:\n" + cell.toString());
      }

      if (width > maxSize.width) {
        maxSize.width = width;
      }
      if (height > maxSize.height) {
        maxSize.height = height;
      }
    }
  }
}
