/*
 * Shared base of the up and down move actions, where step is -1 or 1. The subclass performs the
 * move on the data, and the selection then follows to row plus step. Listeners on the selection
 * and on the model recompute the enabled state after every change.
 */
package net.gallanix.commons.swing.smarttable.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import net.gallanix.commons.swing.smarttable.SmartTable;

/** Moves the selected row by the given step; enabled while the target row exists. */
abstract class MoveRowTableAction extends AbstractAction {

  private final SmartTable table;
  private final int step;

  MoveRowTableAction(String name, SmartTable table, int step) {
    super(name);
    this.table = table;
    this.step = step;
    table.getTable().getSelectionModel().addListSelectionListener(e -> updateEnabled());
    table.getModel().addTableModelListener(e -> updateEnabled());
    updateEnabled();
  }

  protected abstract boolean performMove(int rowIndex);

  private void updateEnabled() {
    int row = table.getSelectedRow();
    // The action is enabled only if the target row exists. With 3 rows, row 2 selected and step 1,
    // the target 3 is not below 3, so the action is disabled.
    setEnabled(row >= 0 && row + step >= 0 && row + step < table.getModel().getRowCount());
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    int row = table.getSelectedRow();
    if (!isEnabled() || row < 0) {
      return;
    }
    table.stopEditing();
    if (performMove(row)) {
      table.selectRow(row + step);
    }
  }
}
