/*
 * Installs one delete action into a tree component, both as a context menu entry in the MODIFY
 * group and bound to the Delete key while the tree has focus. The action works on the selected
 * non-root node: the strategy decides whether it may be deleted and does the deleting. Only when
 * the strategy reports success does it fire a remove event and select the parent.
 */
package net.gallanix.commons.swing.tree;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.tree.TreePath;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionGroupId;

/** Lets the user delete the selected node (Delete key, or the context menu); the root stays. */
public class SmartTreeDeleteAddition<T> implements ISmartTreeAddition<T> {

  private final ISmartTreeDeleteStrategy<T> strategy;

  public SmartTreeDeleteAddition(ISmartTreeDeleteStrategy<T> strategy) {
    Ensure.ensureArgumentNotNull(strategy);
    this.strategy = strategy;
  }

  @Override
  public void applyTo(final SmartTreeComponent<T> component) {
    Action action = new AbstractAction("Löschen") { //$NON-NLS-1$
      @Override
      public boolean isEnabled() {
        TreePath path = component.getSelectedNonRootPath();
        return path != null && strategy.isDeletable(component.getNode(path));
      }

      @Override
      public void actionPerformed(ActionEvent e) {
        TreePath path = component.getSelectedNonRootPath();
        // Checked again, so a direct call does nothing when nothing or the root is selected, or
        // the node may not be deleted.
        if (path == null || !strategy.isDeletable(component.getNode(path))) {
          return;
        }
        T node = component.getNode(path);
        T parent = component.getNode(path.getParentPath());
        // The index is taken before deleting, because afterwards the node can no longer be found;
        // both the strategy and the remove event get it.
        int index = component.getSmartTree().getIndexOfChild(parent, node);
        if (strategy.delete(component.getTree(), parent, index, node)) {
          component.nodeRemoved(path.getParentPath(), index, node);
          // The deleted node's path no longer exists, so the selection moves to its parent.
          component.getTree().setSelectionPath(path.getParentPath());
        }
      }
    };
    component.addContextAction(ActionGroupId.MODIFY, action);
    // The input map and the action map share one key name, which is what links the Delete key to
    // this action.
    component.getTree().getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
        "smartTreeDelete"); //$NON-NLS-1$
    component.getTree().getActionMap().put("smartTreeDelete", action); //$NON-NLS-1$
  }
}
