package net.gallanix.commons.swing.smarttable.celleditors.action;

import net.gallanix.commons.swing.smarttable.columnsettings.IEditStoppedHandler;

public interface ICellEditResult {

  /** Reports this result to the handler. */
  public void applyTo(IEditStoppedHandler handler);
}
