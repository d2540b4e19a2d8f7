/*
 * Builds a navigator action that shows extra information for a single selected node. createAction
 * asks the info factory registry for the node's info data and asks the extension registry for an
 * info handler. It offers an action only when both are present. Running the action passes that
 * data to the handler.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandlerExtension;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeActionFactory;
import de.gallanix.lfu.navigator.DisyNavigatorAction;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class ShowNodeInfoActionProvider implements INavigatorNodeActionFactory {

  private static final Icon INFO_ICON = NavigatorProResources.getInstance().getImageIcon(
      "view/tree/info.gif"); //$NON-NLS-1$

  private final NavigatorNodeInfoFactoryRegistry infoFactoryRegistry;
  private final IExtensionProvider<IExtension> registry;

  public ShowNodeInfoActionProvider(
      NavigatorNodeInfoFactoryRegistry infoFactoryRegistry,
      IExtensionProvider<IExtension> registry) {
    Ensure.ensureArgumentNotNull(infoFactoryRegistry);
    this.infoFactoryRegistry = infoFactoryRegistry;
    this.registry = registry;
  }

  @Override
  public INavigatorAction createAction(INavigationNode[] nodes) {
    // Returns null for an empty or multi-node selection, so the action is offered only when
    // exactly one node is selected; null here means no action.
    if (nodes.length != 1) {
      return null;
    }
    INavigationNode node = nodes[0];
    // The info data is computed once, when the action is created, and the same object is handed to
    // the handler each time the action runs.
    final INodeInfoData nodeInfoData = infoFactoryRegistry.createNodeInfoData(node);

    if (nodeInfoData == null) {
      return null;
    }
    // The handler is looked up on each createAction call rather than once in the constructor.
    final INodeInfoHandlerExtension infoHandler = getNodeInfoHandlerExtension();
    if (infoHandler == null) {
      return null;
    }

    return new DisyNavigatorAction("Zusatzinformation anzeigen", INFO_ICON) { //$NON-NLS-1$
      protected void execute(Component parentComponent) {
        infoHandler.handleNodeInfo(nodeInfoData);
      }
    };
  }

  private INodeInfoHandlerExtension getNodeInfoHandlerExtension() {
    return registry.getExtension(INodeInfoHandlerExtension.class);
  }

}
