package net.gallanix.commons.swing.smarttable.columnsettings;

import javax.swing.Icon;

import net.gallanix.commons.swing.smarttable.celleditors.action.CellEditorAction;

/** The button of a button cell: the action editing the cell, and what the button shows. */
public interface IButtonEditorConfiguration {

  /**
   * The action reports the end of the edit through the handler; the row and column indexes name
   * the cell.
   */
  public CellEditorAction createAction(IEditStoppedHandler handler, int rowIndex, int columnIndex, Object value);

  /** For the button size; null for none. */
  public Icon getLargestButtonIcon();

  /** For the button size and the button of not edited cells. */
  public String getLongestButtonLabel();
}
