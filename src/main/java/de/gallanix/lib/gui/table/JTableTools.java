package de.gallanix.lib.gui.table;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.geom.Rectangle2D;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Sizes columns and rows from the preferred sizes of headers and rendered cells.
 */
public class JTableTools {

  private static final Logger logger = Logging.getLogger(JTableTools.class);

  private JTableTools() {
  }

  public static void setPreferredCellSizes(JTable table) {
    setPreferredCellSizes(table, true);
  }

  public static void setPreferredCellSizes(JTable table, boolean respectHeader) {
    setPreferredCellSizes(table, respectHeader, table.getRowCount());
  }

  public static void setPreferredCellSizes(JTable table, boolean respectHeader, int rowCount) {
    setPreferredCellSizes(table, respectHeader, 0, rowCount);
  }

  /**
   * Only rows from startIndex up to, but not including, endIndex are measured, plus the first and
   * last row whenever they fall outside that range. Both indices are clamped to the view row
   * count.
   */
  public static void setPreferredCellSizes(JTable table, boolean respectHeader, int startIndex, int endIndex) {
    TableModel model = table.getModel();
    TableColumnModel colModel = table.getColumnModel();
    // The extra 1 pixel on top of the margin keeps the rendered text from touching the border.
    int columnMarginWidth = colModel.getColumnMargin() + 1;

    startIndex = Math.max(startIndex, 0);
    startIndex = Math.min(startIndex, table.getRowCount());
    endIndex = Math.min(endIndex, table.getRowCount());

    // Width restarts at 8 for every column. Height grows across all columns and becomes the common
    // row height.
    Dimension maxSize = new Dimension(8, 1);

    for (int col = 0; col < colModel.getColumnCount(); col++) {
      maxSize.width = 8;
      TableColumn column = colModel.getColumn(col);
      if (respectHeader) {
        // The header sets the starting width, which cell widths can then only increase.
        adjustMaxFromPreferredHeaderSize(maxSize, table, column, col);
      }
      TableCellRenderer renderer = column.getCellRenderer();
      if (renderer == null) {
        Class columnClass = model.getColumnClass(column.getModelIndex());
        renderer = table.getDefaultRenderer(columnClass);
      }

      for (int row = startIndex; row < endIndex; row++) {
        adjustMaxFromPreferredCellSize(maxSize, table, renderer, row, col);
      }
      if (0 < startIndex) {
        adjustMaxFromPreferredCellSize(maxSize, table, renderer, 0, col);
      }
      if (table.getRowCount() > endIndex) {
        adjustMaxFromPreferredCellSize(maxSize, table, renderer, table.getRowCount() - 1, col);
      }
      column.setPreferredWidth(maxSize.width + columnMarginWidth);
    }
    if (table.getRowCount() > 0) {
      // 2 pixels of padding are added. Anything above 100 falls back to 30 so that one oversized
      // cell cannot inflate every row.
      int height = maxSize.height + 2;
      if (height > 100) {
        height = 30;//default
        logger.debug("height was to high!"); //$NON-NLS-1$
      }
      table.setRowHeight(height);
    }
  }
  /**
   * Sets the maximum width of all table columns to the width of the given boundaryString plus
   * column margin width (see {@link #setColumnsMaximumPreferredWidth(javax.swing.JTable,int)}).<br>
   *
   * @param table
   * @param boundaryString like "aVeryLongColumnEntry", which should still fit inside the column
   */
  public static void setColumnsMaximumPreferredWidth(JTable table, String boundaryString) {
    Font font = table.getFont();
    FontMetrics fontMetrics = table.getFontMetrics(font);
    // getGraphics may be null before the table is shown; the measured width then depends on how
    // the font metrics handle that.
    Rectangle2D rec = fontMetrics.getStringBounds(boundaryString, table.getGraphics());
    setColumnsMaximumPreferredWidth(table, (int) rec.getWidth());
  }

  /**
   * Checks if the preferred width of all table columns < the given maxPreferredWidth. If not, the
   * preferred width is set to maxPreferredWidth plus column margin width.
   *
   * @param table    (will be modified)
   * @param maxPreferredWidth maximum allowed preferred width (plus column margin width)
   */
  public static void setColumnsMaximumPreferredWidth(JTable table, int maxPreferredWidth) {
    TableModel model = table.getModel();
    TableColumnModel colModel = table.getColumnModel();
    // Columns that are already narrower keep their width. Wider columns are cut to the limit plus
    // margin plus 1.
    int columnMarginWidth = colModel.getColumnMargin() + 1;

    for (int col = 0; col < colModel.getColumnCount(); col++) {
      TableColumn column = colModel.getColumn(col);
      int currentWidth = column.getPreferredWidth();
      if (currentWidth > maxPreferredWidth) {
        column.setPreferredWidth(maxPreferredWidth + columnMarginWidth);
      }
    }
  }

  private static void adjustMaxFromPreferredHeaderSize(Dimension maxSize, JTable table, TableColumn column, int col) {
    TableCellRenderer headerRenderer = column.getHeaderRenderer();
    if (headerRenderer != null) {
      // The header component is queried as row 0, column 0; only its width matters here.
      Component headerComp = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, 0, 0);

      maxSize.width = headerComp.getPreferredSize().width;
    }
    else {
      // no header renderer
      String columnName = table.getColumnName(col);
      Font tableFont = table.getFont();
      if (tableFont != null) {
        FontMetrics metrics = table.getFontMetrics(tableFont);
        Rectangle2D rec = metrics.getStringBounds(columnName, table.getGraphics());
        // add some space (not only for column names)
        maxSize.width = (int) rec.getWidth() + 12;
      }
    }
  }

  private static void adjustMaxFromPreferredCellSize(Dimension maxSize, JTable table, TableCellRenderer renderer, int row, int col) {
    Object value = table.getValueAt(row, col);
    // Null cells are not measured.
    if (value != null) {
      Component cell = renderer.getTableCellRendererComponent(table, value, false, false, row, col);
      Dimension preferredSize = cell.getPreferredSize();
      int width = preferredSize.width;
      int height = preferredSize.height;
      if (height > 100) {
        height = 30;//default
        logger.debug("height was to high:\n" + cell.toString()); //$NON-NLS-1$
      }
      if (width > maxSize.width) {
        maxSize.width = width;
      }
      if (height > maxSize.height) {
        maxSize.height = height;
      }
    }
  }

  /**
   * Sets the minimum and maximum width to the preferred width so the column cannot be resized, and
   * turns off auto resize for the whole table.
   */
  public static int fixColumnToPreferredWidth(JTable table, int colIndex) {
    TableColumnModel tcm = table.getColumnModel();
    TableColumn col = tcm.getColumn(colIndex);
    int width = col.getPreferredWidth();
    col.setMaxWidth(width);
    col.setMinWidth(width);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    return width;
  }
}
