package net.gallanix.commons.swing.smarttable.celleditors.action;

import net.gallanix.commons.swing.smarttable.columnsettings.IEditStoppedHandler;

/** The edit was canceled; the cell keeps its value. */
public class CanceledCellEditResult implements ICellEditResult {

  @Override
  public void applyTo(IEditStoppedHandler handler) {
    handler.editCanceled();
  }
}
