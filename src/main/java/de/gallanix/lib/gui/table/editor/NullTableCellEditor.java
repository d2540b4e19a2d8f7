package de.gallanix.lib.gui.table.editor;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * An editor for columns that must not be edited: no event starts editing.
 */
public class NullTableCellEditor extends AbstractCellEditor implements TableCellEditor {

  private Object value;

  @Override
  public boolean isCellEditable(EventObject event) {
    return false;
  }

  @Override
  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    this.value = value;
    return new JLabel(value == null ? "" : value.toString()); //$NON-NLS-1$
  }

  @Override
  public Object getCellEditorValue() {
    return value;
  }
}
