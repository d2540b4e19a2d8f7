package de.gallanix.cadenza.pro.view.navigator.extension;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

/**
 * Factory for navigator actions offered for a node selection.
 */
public interface INavigatorNodeActionFactory {
  /**
   * Creates an action that is enabled for the given navigation nodes.
   * 
   * @return <code>null</code> if this action should not be provided.
   */
  public INavigatorAction createAction(INavigationNode[] nodes);
}
