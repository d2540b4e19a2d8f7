/*
 * Column settings that draw each cell as a button sized by the longest label and the largest icon.
 * The renderer reuses one button. Editing creates a new button around an action from the
 * configuration, and that action ends the edit through the editor, which acts as the edit-stopped
 * handler.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;

/** Cells shown as a button; pressing it runs the configuration's action on the cell value. */
public class ButtonTableColumnSettings extends AbstractTableColumnSettings<Object> {

  private final IButtonEditorConfiguration configuration;

  public ButtonTableColumnSettings(IButtonEditorConfiguration configuration) {
    // The character count is not used, because getPreferredWidth is overridden to return the
    // button's own preferred width.
    super(0);
    Ensure.ensureArgumentNotNull(configuration);
    this.configuration = configuration;
  }

  private JButton createButton() {
    return new JButton(configuration.getLongestButtonLabel(), configuration.getLargestButtonIcon());
  }

  @Override
  public int getPreferredWidth(JTable table) {
    return createButton().getPreferredSize().width;
  }

  @Override
  public TableCellRenderer getRenderer() {
    final JButton button = createButton();
    return new TableCellRenderer() {
      @Override
      public Component getTableCellRendererComponent(
          JTable table,
          Object value,
          boolean isSelected,
          boolean hasFocus,
          int row,
          int column) {
        // Every cell shows the same button with the longest label, greyed out when the table is
        // disabled.
        button.setEnabled(table.isEnabled());
        return button;
      }
    };
  }

  @Override
  public TableCellEditor getEditor() {
    return new ButtonCellEditor();
  }

  private final class ButtonCellEditor extends AbstractCellEditor implements TableCellEditor, IEditStoppedHandler {
    private Object value;

    @Override
    public Component getTableCellEditorComponent(JTable table, Object cellValue, boolean isSelected, int row, int column) {
      value = cellValue;
      // View row and column are converted to model indices, so the action addresses the right data
      // after sorting or column moves.
      return new JButton(configuration.createAction(this, table.convertRowIndexToModel(row), table
          .convertColumnIndexToModel(column), cellValue));
    }

    @Override
    public Object getCellEditorValue() {
      return value;
    }

    @Override
    public void editFinished(Object newValue) {
      // The value is stored before stopCellEditing, because the table then reads
      // getCellEditorValue. A cancel leaves the old value in place.
      value = newValue;
      stopCellEditing();
    }

    @Override
    public void editCanceled() {
      cancelCellEditing();
    }
  }
}
