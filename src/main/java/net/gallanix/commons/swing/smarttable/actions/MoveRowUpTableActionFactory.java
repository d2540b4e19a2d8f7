package net.gallanix.commons.swing.smarttable.actions;

import javax.swing.Action;

import net.gallanix.commons.swing.smarttable.SmartTable;

/** "Nach oben" button: moves the selected row one up; it stays selected. */
public abstract class MoveRowUpTableActionFactory implements ITableActionFactory {

  /** @return whether the row was moved */
  protected abstract boolean performMoveUp(int rowIndex);

  @Override
  public Action createAction(SmartTable table) {
    return new MoveRowTableAction("Nach oben", table, -1) { //$NON-NLS-1$
      @Override
      protected boolean performMove(int rowIndex) {
        return performMoveUp(rowIndex);
      }
    };
  }
}
