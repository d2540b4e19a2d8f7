/*
 * Adds in-place renaming to a tree component. applyTo hands the rename strategy to the component
 * and registers a context action in the edit group that starts editing at the selected path. The
 * action counts as enabled only while a path is selected and the tree reports that path as
 * editable.
 */
package net.gallanix.commons.swing.tree;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;

/** Lets the user rename nodes in place (F2, or the context menu). */
public class SmartTreeRenameAddition<T> implements ISmartTreeAddition<T> {

  private final ISmartTreeRenameStrategy<T> strategy;

  public SmartTreeRenameAddition(ISmartTreeRenameStrategy<T> strategy) {
    Ensure.ensureArgumentNotNull(strategy);
    this.strategy = strategy;
  }

  @Override
  public void applyTo(final SmartTreeComponent<T> component) {
    component.setRenameStrategy(strategy);
    component.addContextAction(ActionGroupId.EDIT, new AbstractAction("Umbenennen") { //$NON-NLS-1$
      @Override
      public boolean isEnabled() {
        return component.getTree().getSelectionPath() != null
            && component.getTree().isPathEditable(component.getTree().getSelectionPath());
      }

      @Override
      public void actionPerformed(ActionEvent e) {
        component.getTree().startEditingAtPath(component.getTree().getSelectionPath());
      }
    });
  }
}
