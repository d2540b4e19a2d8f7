package net.gallanix.commons.swing.smarttable.columnsettings;

/** Receives the end of a cell edit done by a {@link net.gallanix.commons.swing.smarttable.celleditors.action.CellEditorAction}. */
public interface IEditStoppedHandler {

  /**
   * Ends an edit with the value it produced; editCanceled ends one without a value.
   */
  public void editFinished(Object newValue);

  public void editCanceled();
}
