package de.gallanix.lib.common.model.table;

import javax.swing.table.TableModel;

/**
 * Shows a table model read-only: no cell is editable and values set are ignored.
 */
public class WriteBlockTableModel extends DelegatingTableModel {

  public WriteBlockTableModel(TableModel tableModel) {
    super(tableModel);
  }

  /**
   * Always false, so a JTable showing this model never opens a cell editor, even when the wrapped
   * model allows edits.
   */
  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  @Override
  public void setValueAt(Object value, int rowIndex, int columnIndex) {
    // writes are blocked
  }
}
