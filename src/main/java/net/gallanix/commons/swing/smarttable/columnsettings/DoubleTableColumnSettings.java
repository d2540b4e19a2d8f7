/*
 * Column settings for Double cells in the default locale's number format, with up to ten fraction
 * digits and no grouping. The renderer shows null as empty text. The editor fills a text field
 * with the formatted value and accepts the edit only if the whole text parses.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;

/** Double cells in the local number format; the editor refuses text that is no number. */
public class DoubleTableColumnSettings extends AbstractTableColumnSettings<Double> {

  public DoubleTableColumnSettings() {
    this(0);
  }

  /** @param columns preferred width in characters */
  public DoubleTableColumnSettings(int columns) {
    super(columns);
  }

  private static NumberFormat createFormat() {
    NumberFormat format = NumberFormat.getNumberInstance();
    format.setMaximumFractionDigits(10);
    // Without grouping, 1234.5 shows as 1234.5, or as 1234,5 in a German locale, and that text
    // parses back the same way.
    format.setGroupingUsed(false);
    return format;
  }

  @Override
  public TableCellRenderer getRenderer() {
    return new FormattingTableCellRenderer(createFormat(), NullValueStrategy.EMPTY);
  }

  @Override
  public TableCellEditor getEditor() {
    final NumberFormat format = createFormat();
    final JTextField textField = new JTextField();
    textField.setHorizontalAlignment(SwingConstants.RIGHT);
    return new DefaultCellEditor(textField) {
      private Double value;

      @Override
      public java.awt.Component getTableCellEditorComponent(
          javax.swing.JTable table,
          Object cellValue,
          boolean isSelected,
          int row,
          int column) {
        // Setting a black border clears the red border left by an earlier refused entry.
        textField.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        // The value is formatted with the same format that parses it, so the text shown can be
        // accepted unchanged.
        return super.getTableCellEditorComponent(table, cellValue == null ? null : format.format(cellValue),
            isSelected, row, column);
      }

      @Override
      public boolean stopCellEditing() {
        String text = textField.getText().trim();
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(text, position);
        // The text must parse completely: "12x" stops at index 2 of 3 and is refused. Empty text
        // gives null and is refused too. Returning false keeps the editor open.
        if (number == null || position.getIndex() != text.length()) {
          textField.setBorder(BorderFactory.createLineBorder(Color.RED));
          return false;
        }
        value = Double.valueOf(number.doubleValue());
        return super.stopCellEditing();
      }

      @Override
      public Object getCellEditorValue() {
        return value;
      }
    };
  }
}
