/*
 * Navigator node for a URL entry that has no children. Its default action opens the node's URL in
 * an external browser, which it gets from the session's platform extension registry. The session
 * and URL data are stored at construction and read only when the action runs.
 */
package de.gallanix.cadenza.navigator.url;

import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ISession;
import de.gallanix.cadenza.core.navigator.url.UrlNodeData;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.INavigationNodeConfiguration;

import java.awt.Component;

import net.gallanix.commons.swing.action.ActionGroupId;

final class UrlNavigationNode extends DefaultNavigationNode {

  private final ISession cadenzaModel;
  private final UrlNodeData urlNodeData;

  UrlNavigationNode(
      INavigationNodeConfiguration configuration,
      ISession cadenzaModel,
      UrlNodeData urlNodeData) {
    super(configuration);
    this.cadenzaModel = cadenzaModel;
    this.urlNodeData = urlNodeData;
  }

  @Override
  public INavigatorAction getDefaultAction() {
    return new DisyNavigatorAction(ActionGroupId.EXECUTE) {
      @Override
      public void execute(Component parentComponent) {
        // The browser extension is looked up each time the action executes, not when the node is
        // built.
        IExtensionProvider<IPlatformExtension> registry = cadenzaModel.getPlatform().getExtensionProvider();
        IExternalBrowserExtension browser =
            registry.getExtension(IExternalBrowserExtension.class);
        browser.showDocument(urlNodeData.getUrl());
      }
    };
  }

  @Override
  public boolean getAllowsChildren() {
    // Reports the node as a leaf, so a URL entry never holds children.
    return false;
  }
}
