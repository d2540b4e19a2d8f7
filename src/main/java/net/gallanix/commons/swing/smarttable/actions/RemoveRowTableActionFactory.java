package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.smarttable.SmartTable;

/** "Entfernen" button for the selected row. */
public abstract class RemoveRowTableActionFactory implements ITableActionFactory {

  /** @return whether the row was removed */
  protected abstract boolean performRemove(Component parentComponent, int rowIndex);

  @Override
  public Action createAction(SmartTable table) {
    return new RemoveRowTableAction(new ActionConfiguration("Entfernen"), table, this::performRemove); //$NON-NLS-1$
  }
}
