package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

public interface ITableRowRemovePerformer {

  /**
   * Removes the row from the data.
   *
   * @return whether the table shall select the row now at that place
   */
  public boolean performRemove(Component parentComponent, int rowIndex);
}
