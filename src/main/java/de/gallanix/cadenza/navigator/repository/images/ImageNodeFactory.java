/*
 * Turns item node data from the navigator into an ImageNavigationNode. It looks up the model's
 * service panel controller so that the node's view action can open a panel.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.repository.image.ImageNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.ServicePanelControllerUtilities;

public class ImageNodeFactory implements INavigatorItemNodeFactory {

  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path,
      IItemNodeData nodeData) throws Exception {
    // The cast assumes this factory is only given ImageNodeData; any other node data throws
    // ClassCastException.
    ImageNodeData imageNodeData = (ImageNodeData) nodeData;
    IServicePanelController servicePanelController = ServicePanelControllerUtilities
        .getController(cadenzaModel);
    return new ImageNavigationNode(cadenzaModel, servicePanelController, imageNodeData);
  }

}
