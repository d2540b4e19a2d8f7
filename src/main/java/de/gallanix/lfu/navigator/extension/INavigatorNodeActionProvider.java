/*
 * Extension point that builds navigator actions for a selection of nodes; NULL_ACTION_PROVIDER
 * returns an empty array for any input and acts as a provider that does nothing.
 */
package de.gallanix.lfu.navigator.extension;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface INavigatorNodeActionProvider {
  
  static final INavigatorNodeActionProvider NULL_ACTION_PROVIDER = new INavigatorNodeActionProvider() {
    public INavigatorAction[] createActions(INavigationNode[] node) {
      return new INavigatorAction[] {};
    }
  };
  
  public INavigatorAction[] createActions(INavigationNode[] node);
}
