/*
 * Column settings for strings: each call builds a fresh plain renderer or a text-field editor, and
 * the column count goes to the base settings.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.swing.smarttable.cellrenderers.UnfocusedTableCellRenderer;

/** Text cells, edited in a text field. */
public class StringTableColumnSettings extends AbstractTableColumnSettings<String> {

  public StringTableColumnSettings() {
    // 0 is passed on unchanged as the column count.
    this(0);
  }

  /** @param columns preferred width in characters */
  public StringTableColumnSettings(int columns) {
    super(columns);
  }

  @Override
  public TableCellRenderer getRenderer() {
    return new UnfocusedTableCellRenderer();
  }

  @Override
  public TableCellEditor getEditor() {
    // A new editor and field on every call, so separate callers never share one text field.
    return new DefaultCellEditor(new JTextField());
  }
}
