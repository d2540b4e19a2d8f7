/*
 * Column settings that show numbers through a DecimalFormat pattern, with a new format created for
 * each renderer and null shown as the strategy text. The two factories differ only in the
 * parse-integer-only flag set on that format.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.text.DecimalFormat;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;

/** Number cells shown with a decimal format pattern; edited with the table's default editor. */
public class NumberTableColumnSettings extends AbstractTableColumnSettings<Number> {

  private final String pattern;
  private final boolean integer;
  private final NullValueStrategy nullValueStrategy;

  private NumberTableColumnSettings(String pattern, boolean integer, NullValueStrategy nullValueStrategy) {
    // The character count is 0, so getPreferredWidth returns -1, the table's default width.
    super(0);
    Ensure.ensureArgumentNotNull(pattern);
    Ensure.ensureArgumentNotNull(nullValueStrategy);
    this.pattern = pattern;
    this.integer = integer;
    this.nullValueStrategy = nullValueStrategy;
  }

  public static NumberTableColumnSettings getDoubleInstance(String pattern, NullValueStrategy nullValueStrategy) {
    return new NumberTableColumnSettings(pattern, false, nullValueStrategy);
  }

  public static NumberTableColumnSettings getIntegerInstance(String pattern, NullValueStrategy nullValueStrategy) {
    return new NumberTableColumnSettings(pattern, true, nullValueStrategy);
  }

  @Override
  public TableCellRenderer getRenderer() {
    // An invalid pattern throws IllegalArgumentException here, when the renderer is requested, not
    // in the factory.
    DecimalFormat format = new DecimalFormat(pattern);
    format.setParseIntegerOnly(integer);
    return new FormattingTableCellRenderer(format, nullValueStrategy);
  }

  @Override
  public TableCellEditor getEditor() {
    // With no editor, a RowObjectTable treats cells of this column as read-only.
    return null;
  }
}
