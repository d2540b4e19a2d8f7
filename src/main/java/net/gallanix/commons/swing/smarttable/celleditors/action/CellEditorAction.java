/*
 * Base for the actions behind button cell editors. A press runs the subclass's edit with the
 * pressing component as dialog parent. The returned result then reports finish or cancel to the
 * handler, which ends the table edit.
 */
package net.gallanix.commons.swing.smarttable.celleditors.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.smarttable.columnsettings.IEditStoppedHandler;

/** Action of a button cell editor: edits the cell (e.g. in a dialog) and reports the result. */
public abstract class CellEditorAction extends AbstractAction {

  private final IEditStoppedHandler handler;

  public CellEditorAction(IEditStoppedHandler handler) {
    Ensure.ensureArgumentNotNull(handler);
    this.handler = handler;
  }

  protected abstract ICellEditResult performCellEdit(Component parentComponent);

  public void setName(String name) {
    putValue(Action.NAME, name);
  }

  public void setToolTipText(String toolTipText) {
    putValue(Action.SHORT_DESCRIPTION, toolTipText);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // A source that is not a component gives a null parent. performCellEdit must return a result,
    // because applyTo is called on it directly.
    Component parent = e.getSource() instanceof Component ? (Component) e.getSource() : null;
    performCellEdit(parent).applyTo(handler);
  }
}
