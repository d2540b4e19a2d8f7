/*
 * Builds navigator tree nodes for URL items. Each node is a leaf with the icon that the object
 * type registry holds under "URL", and its default action opens the item's URL through the
 * platform's external-browser extension. The incoming node data is cast to UrlNodeData, so any
 * other IItemNodeData type fails here with a ClassCastException.
 */
package de.gallanix.cadenza.navigator.url;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.url.UrlNodeData;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.ActionGroupId;

public class UrlNavigatorNodeFactory implements INavigatorItemNodeFactory {

  @Override
  public INavigationNode createNode(
      final ICadenzaModel cadenzaModel,
      final String[] path,
      final IItemNodeData nodeData) throws Exception {
    final UrlNodeData urlNodeData = (UrlNodeData) nodeData;
    final Icon icon = cadenzaModel.getPlatform().getObjectTypeRegistry().getIcon("URL");
    final VisibleTypeNavigationNodeConfiguration configuration = new VisibleTypeNavigationNodeConfiguration(
        cadenzaModel.getPlatform().getObjectTypeRegistry(),
        urlNodeData,
        icon);
    return new DefaultNavigationNode(configuration) {
      @Override
      public INavigatorAction getDefaultAction() {
        // A new action is built on each call. The browser extension is looked up only when the
        // action runs, not when the node is created, so the extension provider is asked again on
        // each execution.
        return new DisyNavigatorAction(ActionGroupId.EXECUTE) {
          @Override
          public void execute(final Component parentComponent) {
            final IExtensionProvider<IPlatformExtension> registry = cadenzaModel.getPlatform().getExtensionProvider();
            final IExternalBrowserExtension browser = registry.getExtension(IExternalBrowserExtension.class);
            browser.showDocument(urlNodeData.getUrl());
          }
        };
      }

      @Override
      public boolean getAllowsChildren() {
        // URL entries are leaves, so the tree does not offer to expand them.
        return false;
      }
    };
  }

}
