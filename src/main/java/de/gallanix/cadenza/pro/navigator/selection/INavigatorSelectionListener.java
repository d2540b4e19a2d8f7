/*
 * Callback receiving the array of selected navigator nodes after a selection change.
 */
package de.gallanix.cadenza.pro.navigator.selection;

import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface INavigatorSelectionListener {

  public void selectionChanged(INavigationNode[] selectedNodes);
}
