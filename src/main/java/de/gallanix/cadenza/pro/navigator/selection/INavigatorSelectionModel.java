/*
 * Gives the navigator's current selection as nodes and lets listeners register for changes to it.
 */
package de.gallanix.cadenza.pro.navigator.selection;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface INavigatorSelectionModel {

  public INavigationNode[] getSelectedNodes();

  public void addNavigatorSelectionListener(INavigatorSelectionListener selectionListener);

  public void removeNavigatorSelectionListener(INavigatorSelectionListener selectionListener);

}
