/*
 * Column settings that show Date cells with a SimpleDateFormat pattern and show null as the
 * strategy text. The width falls back to the table default because the character count is 0.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;

/** Date cells shown with a date format pattern; edited with the table's default editor. */
public class DateTableColumnSettings extends AbstractTableColumnSettings<Date> {

  private final String pattern;
  private final NullValueStrategy nullValueStrategy;

  public DateTableColumnSettings(String pattern, NullValueStrategy nullValueStrategy) {
    super(0);
    Ensure.ensureArgumentNotNull(pattern);
    Ensure.ensureArgumentNotNull(nullValueStrategy);
    this.pattern = pattern;
    this.nullValueStrategy = nullValueStrategy;
  }

  @Override
  public TableCellRenderer getRenderer() {
    // Each renderer gets a new format. A value the format rejects is shown by its toString.
    return new FormattingTableCellRenderer(new SimpleDateFormat(pattern), nullValueStrategy);
  }

  @Override
  public TableCellEditor getEditor() {
    // With no editor, a RowObjectTable makes this column read-only.
    return null;
  }
}
