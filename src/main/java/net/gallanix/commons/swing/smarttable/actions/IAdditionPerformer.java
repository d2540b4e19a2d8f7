package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

public interface IAdditionPerformer {

  /** Adds a row to the data; @return whether a row was added (it is then selected) */
  public boolean performAdd(Component parentComponent);
}
