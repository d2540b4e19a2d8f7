/*
 * Column settings for cells picked from a list. A values provider gives the choices for each model
 * row. Labels come from an object ui or from toString, and null is shown as empty text. The
 * editor's combo box keeps the objects themselves as items and only displays their labels.
 */
package net.gallanix.commons.swing.smarttable.columnsettings;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.cellrenderers.UnfocusedTableCellRenderer;
import net.gallanix.commons.swing.ui.IObjectUi;

/** Cells chosen from a list of values (fixed, or per row), optionally labelled by an object ui. */
public class ComboBoxTableColumnSettings extends AbstractTableColumnSettings<Object> {

  private final IComboBoxValuesProvider valuesProvider;
  @SuppressWarnings("rawtypes")
  private final IObjectUi objectUi;

  public ComboBoxTableColumnSettings(IComboBoxValuesProvider valuesProvider) {
    this(valuesProvider, 0, null);
  }

  /** @param columns preferred width in characters */
  public ComboBoxTableColumnSettings(Object[] values, int columns) {
    this(values, columns, null);
  }

  @SuppressWarnings("rawtypes")
  public ComboBoxTableColumnSettings(final Object[] values, int columns, IObjectUi objectUi) {
    // A fixed array becomes a provider that returns the same array for every row. The null check
    // comes after the delegating call, which must be the first statement; the lambda reads the
    // array only later.
    this(row -> values, columns, objectUi);
    Ensure.ensureArgumentNotNull(values);
  }

  @SuppressWarnings("rawtypes")
  private ComboBoxTableColumnSettings(IComboBoxValuesProvider valuesProvider, int columns, IObjectUi objectUi) {
    super(columns);
    Ensure.ensureArgumentNotNull(valuesProvider);
    this.valuesProvider = valuesProvider;
    this.objectUi = objectUi;
  }

  @SuppressWarnings("unchecked")
  private String getLabel(Object value) {
    if (value == null) {
      return ""; //$NON-NLS-1$
    }
    return objectUi == null ? value.toString() : objectUi.getLabel(value);
  }

  @Override
  public TableCellRenderer getRenderer() {
    return new UnfocusedTableCellRenderer() {
      @Override
      protected void setValue(Object value) {
        // The cell text is the label, so the cell and the combo list show the same text.
        setText(getLabel(value));
      }
    };
  }

  @Override
  public TableCellEditor getEditor() {
    final JComboBox<Object> comboBox = new JComboBox<Object>();
    comboBox.setRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(
          JList<?> list,
          Object value,
          int index,
          boolean isSelected,
          boolean cellHasFocus) {
        // Only the displayed text is replaced. The list item, and so the value the editor returns,
        // stays the original object.
        return super.getListCellRendererComponent(list, getLabel(value), index, isSelected, cellHasFocus);
      }
    });
    return new DefaultCellEditor(comboBox) {
      @Override
      public Component getTableCellEditorComponent(
          JTable table,
          Object value,
          boolean isSelected,
          int row,
          int column) {
        // A new model is loaded each time editing starts, holding the choices for that model row.
        // The superclass then selects the current value in it.
        comboBox.setModel(new DefaultComboBoxModel<Object>(valuesProvider.getValues(table.convertRowIndexToModel(row))));
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
      }
    };
  }
}
