package net.gallanix.commons.swing.smarttable.columnsettings;

import java.text.Format;

import javax.swing.SwingConstants;

import net.gallanix.commons.swing.smarttable.cellrenderers.UnfocusedTableCellRenderer;
import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;

/** Shows values through a format (numbers right-aligned); null as the strategy says. */
class FormattingTableCellRenderer extends UnfocusedTableCellRenderer {

  private final Format format;
  private final NullValueStrategy nullValueStrategy;

  FormattingTableCellRenderer(Format format, NullValueStrategy nullValueStrategy) {
    this.format = format;
    this.nullValueStrategy = nullValueStrategy;
  }

  @Override
  protected void setValue(Object value) {
    // Set on every call because one renderer paints many cells, and an alignment would otherwise
    // carry over. Null cells get LEADING.
    setHorizontalAlignment(value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEADING);
    if (value == null) {
      setText(nullValueStrategy.getText());
      return;
    }
    try {
      setText(format.format(value));
    }
    catch (IllegalArgumentException e) {
      // not formattable with this format: show as it is
      setText(value.toString());
    }
  }
}
