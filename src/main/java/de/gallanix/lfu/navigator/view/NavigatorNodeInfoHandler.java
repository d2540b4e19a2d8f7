/*
 * Handles a request to show information about a navigation node. Depending on a view property, it
 * either opens the node's URL through the main view's external browser or shows the node's detail
 * description in the node detail view. An IOException from building the URL or the description is
 * reported through the main view's message indicator with a localized text, and nothing is shown.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.cadenza.pro.navigator.view.INodeInfoHandlerExtension;

import java.io.IOException;
import java.net.URL;

import net.gallanix.commons.core.message.Message;

public class NavigatorNodeInfoHandler implements INodeInfoHandlerExtension {

  private final IViewProperties viewProperties;
  private final NavigatorMainView mainView;

  public NavigatorNodeInfoHandler(
      IViewProperties viewProperties,
      NavigatorMainView mainView) {
    this.mainView = mainView;
    this.viewProperties = viewProperties;
  }

  @Override
  public void handleNodeInfo(INodeInfoData infoData) {
    // The property is read on each call, so a changed setting applies to the next request.
    if (viewProperties.isOpenNodeInfoInExternalBrowser()) {
      try {
        final URL url = infoData.createUrl();
        mainView.showDocument(url);
      }
      catch (IOException e) {
        showNodeInfoExceptionMessage(e);
      }
    }
    else {
      try {
        final DetailDescription infoDataDescription = infoData.createDetailDescription();
        // This creates the detail view on first use.
        mainView.getNodeDetailView().showDetailDescription(infoDataDescription);
      }
      catch (IOException e) {
        showNodeInfoExceptionMessage(e);
      }
    }
  }

  private void showNodeInfoExceptionMessage(IOException e) {
    mainView.getMessageIndicator().showMessage(
        new Message(NavigatorProResources.getInstance().getString(
            "NavigatorNodeInfoHandler.error.unableToShowInfo"), e));
  }
}
