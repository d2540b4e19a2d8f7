package net.gallanix.commons.swing.smarttable.actions;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.smarttable.SmartTable;

/** "Hinzufügen" button: adds through the performer, or through an overriding performAdd. */
public class AddRowTableActionFactory implements ITableActionFactory {

  private final IAdditionPerformer performer;

  /** For subclasses that override {@link #performAdd(Component)}. */
  public AddRowTableActionFactory() {
    this(null);
  }

  public AddRowTableActionFactory(IAdditionPerformer performer) {
    this.performer = performer;
  }

  protected boolean performAdd(Component parentComponent) {
    return performer != null && performer.performAdd(parentComponent);
  }

  @Override
  public Action createAction(SmartTable table) {
    return new AddRowTableAction(new ActionConfiguration("Hinzufügen"), table, this::performAdd); //$NON-NLS-1$
  }
}
