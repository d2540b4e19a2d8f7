/*
 * Result carrying the edited value; applying it hands that value, possibly null, to the handler's
 * editFinished, which for the button editor ends editing with it.
 */
package net.gallanix.commons.swing.smarttable.celleditors.action;

import net.gallanix.commons.swing.smarttable.columnsettings.IEditStoppedHandler;

/** The edit ended with a new cell value. */
public class FinishedCellEditResult implements ICellEditResult {

  private final Object newValue;

  public FinishedCellEditResult(Object newValue) {
    this.newValue = newValue;
  }

  @Override
  public void applyTo(IEditStoppedHandler handler) {
    handler.editFinished(newValue);
  }
}
