/*
 * Offers a reload action for a selection only when every selected node is reloadable, and
 * otherwise returns null so no reload action is provided.
 */
package de.gallanix.cadenza.pro.view.navigator.reload;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeActionFactory;

public class ReloadNodeActionProvider implements INavigatorNodeActionFactory {

  @Override
  public INavigatorAction createAction(INavigationNode[] selectedNodes) {
    // Example: with three selected nodes where the second is not reloadable, the loop returns null
    // at index 1. An empty selection gives an action over an empty array.
    IReloadable[] reloadables = new IReloadable[selectedNodes.length];
    for (int index = 0; index < reloadables.length; index++) {
      if (!(selectedNodes[index] instanceof IReloadable)) {
        // This factory supports all selected nodes only if they are all reloadable.
        return null;
      }
      reloadables[index] = (IReloadable)selectedNodes[index];
    }
    return new ReloadNodeAction(reloadables);
  }
}
