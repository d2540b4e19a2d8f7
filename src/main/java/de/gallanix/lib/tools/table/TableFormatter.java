package de.gallanix.lib.tools.table;

import java.awt.Component;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the values of table columns in format patterns (DecimalFormat for numbers,
 * SimpleDateFormat for dates).
 */
public class TableFormatter {

  private TableFormatter() {
  }

  /** formats[i] is the pattern of view column i; null or empty leaves a column as it is. */
  public static void format(JTable table, String[] formats) {
    // Stops at the shorter of formats and the column count; i is a view index, so reordered
    // columns get the pattern of their position.
    for (int i = 0; i < formats.length && i < table.getColumnCount(); i++) {
      if (formats[i] != null && formats[i].length() > 0) {
        table.getColumnModel().getColumn(i).setCellRenderer(new FormattingRenderer(formats[i]));
      }
    }
  }

  private static class FormattingRenderer extends DefaultTableCellRenderer {

    private final String pattern;
    /**
     * Built lazily per value type, so a number-only pattern never has to be a valid date pattern.
     */
    private Format numberFormat;
    private Format dateFormat;

    FormattingRenderer(String pattern) {
      this.pattern = pattern;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
        boolean hasFocus, int row, int column) {
      // Sets colours, border and plain text first; the text may then be replaced.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      // A bad pattern throws IllegalArgumentException; the format stays null and the cell keeps
      // its plain text.
      try {
        if (value instanceof Number) {
          if (numberFormat == null) {
            numberFormat = new DecimalFormat(pattern);
          }
          setText(numberFormat.format(value));
          // The renderer is reused for all cells, so every path sets the alignment again.
          setHorizontalAlignment(SwingConstants.RIGHT);
          return this;
        }
        if (value instanceof Date) {
          if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(pattern);
          }
          setText(dateFormat.format(value));
        }
      }
      catch (IllegalArgumentException e) {
        // invalid pattern for this value: shown unformatted
      }
      setHorizontalAlignment(SwingConstants.LEFT);
      return this;
    }
  }
}
