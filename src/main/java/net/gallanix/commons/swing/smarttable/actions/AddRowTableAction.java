/*
 * Toolbar action that calls table.stopEditing(), asks the performer to add a row and, only if the
 * performer reports success, selects the table's last row. It assumes the performer appends: with
 * 5 rows after the add, row 4 is selected.
 */
package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.smarttable.SmartTable;

/** Adds a row through the performer and selects the new (last) row. */
public class AddRowTableAction extends SmartAction {

  private final SmartTable table;
  private final IAdditionPerformer performer;

  public AddRowTableAction(IActionConfiguration configuration, SmartTable table, IAdditionPerformer performer) {
    super(configuration);
    Ensure.ensureArgumentNotNull(table);
    Ensure.ensureArgumentNotNull(performer);
    this.table = table;
    this.performer = performer;
  }

  @Override
  protected void execute(Component parentComponent) {
    table.stopEditing();
    if (performer.performAdd(parentComponent)) {
      table.selectRow(table.getModel().getRowCount() - 1);
    }
  }
}
