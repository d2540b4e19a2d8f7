/*
 * Handles callbacks from a repository walk for image items and adds a navigator node for each one.
 * Every item must report type "Image", compared ignoring case; any other type fails the argument
 * check. Each accepted item becomes an ImageNodeData inserted into the raw navigator tree at its
 * full path, carrying the shared URL creator and object type registry. Folder callbacks add
 * nothing, so folders appear only through the paths of the images inside them.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.navigator.IBasicRawNavigatorTree;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

import net.gallanix.commons.core.util.Ensure;

public class ImageRepositoryNodeHandler implements IRepositoryNodeHandler {

  private final IBasicRawNavigatorTree rawNavigatorTree;
  private final IUrlCreator urlCreator;
  private final IObjectTypeRegistry objectTypeRegistry;

  public ImageRepositoryNodeHandler(
      IBasicRawNavigatorTree rawNavigatorTree,
      IUrlCreator urlCreator,
      IObjectTypeRegistry objectTypeRegistry) {
    this.rawNavigatorTree = rawNavigatorTree;
    this.urlCreator = urlCreator;
    this.objectTypeRegistry = objectTypeRegistry;
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] fullPath,
      String[] path,
      IRepositoryItemDescription itemDesc) {
    // A type such as "image" or "IMAGE" also passes, because the comparison ignores case.
    final boolean isStaticImageType = "Image".equalsIgnoreCase(itemDesc.getType());
    Ensure.ensureArgumentTrue("Only static images supported.", isStaticImageType);
    // The node goes under fullPath, not path, so it lands at the item's complete position in the
    // tree.
    rawNavigatorTree.addNode(
        fullPath,
        new ImageNodeData(urlCreator, itemDesc, repositoryName, objectTypeRegistry));
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] fullPath,
      String[] path,
      IRepositoryFolderDescription folderDesc) {
    /* do nothing, folders get no nodes of their own */
  }

}
