/*
 * Runs the default action for the current navigator selection. It starts disabled and listens to
 * the selection of the search result view, enabling itself only while the main view finds a unique
 * execution action for the selected nodes. Executing it delegates to startSelectedNode, which
 * requires such an action to exist.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lfu.navigator.event.NodeSelectionEvent;
import de.gallanix.lfu.navigator.event.NodeSelectionListener;
import de.gallanix.lib.gui.resources.ExtendedIconResources;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;

public class ExecuteDefaultActionOnItemAction extends SmartAction {

  private final NavigatorMainView navigatorMainView;

  public ExecuteDefaultActionOnItemAction(NavigatorMainView navigatorMainView) {
    super(NavigatorProResources.getInstance().getString("navigator.ChooseStandardService"),
        ExtendedIconResources.EXECUTE);
    this.navigatorMainView = navigatorMainView;

    // Disabled until the first selection event, because startSelectedNode fails on a selection
    // without a unique action.
    setEnabled(false);
    setToolTipText("Standardaktion für den ausgewählten Eintrag ausführen");
    navigatorMainView.getNavigationSearchResultView().addNodeSelectionListener(
        new NodeSelectionListener() {
          @Override
          public void nodeSelectionChanged(NodeSelectionEvent e) {
            boolean hasAction = navigatorMainView.getUniqueExecutionAction(e.getSelectedNodes()) != null;
            // The qualified this targets the enclosing action, not the anonymous listener.
            ExecuteDefaultActionOnItemAction.this.setEnabled(hasAction);
          }
        });
  }

  @Override
  protected void execute(Component parentComponent) {
    navigatorMainView.getNavigationSearchResultView().startSelectedNode();
  }

}
