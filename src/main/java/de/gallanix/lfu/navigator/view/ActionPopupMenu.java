/*
 * Builds and shows a context menu for the selected navigator nodes. performPopup asks the main
 * view for the node actions, drops the invisible ones, and returns without showing anything when
 * there is no selection or no visible action is left. Otherwise createPopupMenu wraps each action
 * in a NodeAction bound to the main view and groups the entries by their action group, and the
 * menu opens at the mouse position relative to the event's source component.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.NodeAction;
import de.gallanix.lib.tools.ArrayUtilities;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import net.gallanix.commons.swing.action.ActionGroupMenuBuilder;

import org.apache.commons.collections.Predicate;

public class ActionPopupMenu {

  public static void performPopup(NavigatorMainView mainView, INavigationNode[] selectedNodes,
      MouseEvent e) {
    // A null selection means no popup at all, not an empty one.
    if (selectedNodes == null) {
      return;
    }
    INavigatorAction[] nodeActions = mainView.createNodeActions(selectedNodes);
    nodeActions = filterVisibleActions(nodeActions);

    // Avoids showing an empty menu when every action is hidden.
    if (nodeActions.length == 0) {
      return;
    }

    JPopupMenu popup = createPopupMenu(mainView, nodeActions);
    // The event source must be a Component, because the coordinates are taken relative to it.
    popup.show((Component) e.getSource(), e.getX(), e.getY());

  }

  private static JPopupMenu createPopupMenu(NavigatorMainView mainView, INavigatorAction[] nodeActions) {
    ActionGroupMenuBuilder builder = new ActionGroupMenuBuilder();
    for (INavigatorAction element : nodeActions) {
      INavigatorAction action = element;
      // Actions that report the same action group end up together in the built menu.
      builder.add(action.getActionGroup(), new NodeAction(mainView, action));
    }
    return builder.createPopupMenu();
  }

  private static INavigatorAction[] filterVisibleActions(INavigatorAction[] nodeActions) {
    // Keeps only the elements for which the predicate holds, so every element must be an
    // INavigatorAction.
    return ArrayUtilities.select(nodeActions, new Predicate() {

      @Override
      public boolean evaluate(Object object) {
        INavigatorAction action = (INavigatorAction) object;
        return action.isVisible();
      }
    });
  }
}
