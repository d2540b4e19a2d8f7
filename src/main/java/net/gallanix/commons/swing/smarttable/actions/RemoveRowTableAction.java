/*
 * Action that removes the selected row through a performer and then selects the row that took its
 * place, or the new last row. Selection and model listeners keep it enabled only while a row is
 * selected.
 */
package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.smarttable.SmartTable;

/** Removes the selected row through the performer; enabled while a row is selected. */
public class RemoveRowTableAction extends SmartAction {

  private final SmartTable table;
  private final ITableRowRemovePerformer performer;

  public RemoveRowTableAction(
      IActionConfiguration configuration,
      final SmartTable table,
      ITableRowRemovePerformer performer) {
    super(configuration);
    Ensure.ensureArgumentNotNull(table);
    Ensure.ensureArgumentNotNull(performer);
    this.table = table;
    this.performer = performer;
    table.getTable().getSelectionModel().addListSelectionListener(e -> updateEnabled());
    table.getModel().addTableModelListener(e -> updateEnabled());
    updateEnabled();
  }

  private void updateEnabled() {
    setEnabled(table.getSelectedRow() >= 0);
  }

  @Override
  protected void execute(Component parentComponent) {
    int rowIndex = table.getSelectedRow();
    if (rowIndex < 0) {
      return;
    }
    // Any edit in progress is canceled rather than stopped, so its pending value is not stored for
    // a row that is about to be removed.
    if (table.getTable().isEditing()) {
      table.getTable().getCellEditor().cancelCellEditing();
    }
    if (performer.performRemove(parentComponent, rowIndex)) {
      // With 5 rows and row 4 removed, 4 rows remain and min(4, 3) selects row 3. Removing row 1
      // keeps index 1.
      table.selectRow(Math.min(rowIndex, table.getModel().getRowCount() - 1));
    }
  }
}
