/*
 * Column settings that show Boolean cells as centred check boxes. One check box is reused for
 * rendering, and each editor gets a new one. The width is the base class's character count, 0 by
 * default.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/** Boolean cells as check boxes. */
public class CheckBoxTableColumnSettings extends AbstractTableColumnSettings<Boolean> {

  public CheckBoxTableColumnSettings() {
    this(0);
  }

  /** @param columns preferred width in characters */
  public CheckBoxTableColumnSettings(int columns) {
    super(columns);
  }

  private static JCheckBox createCheckBox() {
    JCheckBox checkBox = new JCheckBox();
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    checkBox.setBorderPainted(false);
    return checkBox;
  }

  @Override
  public TableCellRenderer getRenderer() {
    final JCheckBox checkBox = createCheckBox();
    return new TableCellRenderer() {
      @Override
      public Component getTableCellRendererComponent(
          JTable table,
          Object value,
          boolean isSelected,
          boolean hasFocus,
          int row,
          int column) {
        // Only Boolean.TRUE ticks the box; null and false both show unticked.
        checkBox.setSelected(Boolean.TRUE.equals(value));
        // The box is shown disabled when the table is disabled or the cell is not editable.
        checkBox.setEnabled(table.isEnabled() && table.isCellEditable(row, column));
        // The box is made opaque with explicit colours, so selected rows show the selection
        // background behind it.
        checkBox.setOpaque(true);
        checkBox.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        checkBox.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return checkBox;
      }
    };
  }

  @Override
  public TableCellEditor getEditor() {
    // A DefaultCellEditor built on a check box edits the cell and returns a Boolean value.
    return new DefaultCellEditor(createCheckBox());
  }
}
