package net.gallanix.commons.swing.smarttable.columnsettings;

import javax.swing.JTable;

import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;

/** Column settings with a preferred width given in characters (0: the table's default). */
public abstract class AbstractTableColumnSettings<T> implements ITableColumnViewSettings<T> {

  private final int columns;

  protected AbstractTableColumnSettings(int columns) {
    this.columns = columns;
  }

  @Override
  public int getPreferredWidth(JTable table) {
    return columns <= 0 ? -1 : columns * table.getFontMetrics(table.getFont()).charWidth('0') + 10;
  }
}
