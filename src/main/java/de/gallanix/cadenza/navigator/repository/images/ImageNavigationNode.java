/*
 * Leaf navigator node for an image stored in a repository. Its only action, which is also its
 * default, is a ViewImageAction that opens the image in a service panel. Deleting the node removes
 * its tree entry from the root repository and removes the node from every raw navigator tree.
 * Deletion is offered only when the image's repository location is the model's modifiable
 * location.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.repository.image.IImageNodeData;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.VisibleTypeNavigationNodeConfiguration;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

public class ImageNavigationNode extends DefaultNavigationNode {

  private final ICadenzaModel cadenzaModel;
  private final IImageNodeData imageNodeData;
  private final IServicePanelController servicePanelController;

  public ImageNavigationNode(ICadenzaModel cadenzaModel,
      IServicePanelController servicePanelController, IImageNodeData imageNodeData) {
    super(new VisibleTypeNavigationNodeConfiguration(cadenzaModel.getPlatform()
        .getObjectTypeRegistry(), imageNodeData, BasicActionIconResources.IMAGE));
    this.cadenzaModel = cadenzaModel;
    this.servicePanelController = servicePanelController;
    this.imageNodeData = imageNodeData;
    // Image nodes are leaves, so no child nodes can be placed below them.
    this.setAllowsChildren(false);
  }

  @Override
  public boolean isDeletable() {
    // The comparison is by reference (==), so the node is deletable only when its reference holds
    // the very same location object that the model reports as modifiable.
    return imageNodeData.getRepositoryReference().getRepositoryLocation() == cadenzaModel
        .getModifiableRepositoryLocation();
  }

  @Override
  public void delete() {
    // The id path without the root is used both to drop the tree entry and to remove the node from
    // each raw navigator tree, which keeps the two in step.
    String[] path = getIdPathWithoutRoot();
    cadenzaModel.getRepositoryPersistence().deleteFromRepositoryTree(path,
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
    // TODO delete item itself?

    IRawNavigatorTreeList rawNavigatorTreeList = cadenzaModel.getRawNavigatorTreeList();
    for (int i = 0; i < rawNavigatorTreeList.getRawNavigatorTreeCount(); i++) {
      rawNavigatorTreeList.getRawNavigatorTree(i).removeNode(path);
    }
  }

  @Override
  public INavigatorAction[] getActions() {
    return new INavigatorAction[] { getDefaultAction() };
  }

  @Override
  public INavigatorAction getDefaultAction() {
    // A new action is built on each call from the node data; its constructor rejects a null
    // resource URL or print name.
    return new ViewImageAction(imageNodeData.getResourceUrl(), imageNodeData.getPrintName(),
        servicePanelController);
  }

  public IImageNodeData getImageNodeData() {
    return imageNodeData;
  }

}
