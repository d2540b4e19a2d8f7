package net.gallanix.commons.swing.smarttable.actions;

import javax.swing.Action;

import net.gallanix.commons.swing.smarttable.SmartTable;

/** "Nach unten" button: moves the selected row one down; it stays selected. */
public abstract class MoveRowDownTableActionFactory implements ITableActionFactory {

  /** @return whether the row was moved */
  protected abstract boolean performMoveDown(int rowIndex);

  @Override
  public Action createAction(SmartTable table) {
    return new MoveRowTableAction("Nach unten", table, 1) { //$NON-NLS-1$
      @Override
      protected boolean performMove(int rowIndex) {
        return performMoveDown(rowIndex);
      }
    };
  }
}
