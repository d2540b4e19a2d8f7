/*
 * Base for walk handlers that turn repository items into navigator nodes: the subclass builds one
 * node per item, and this class adds it to the navigator tree under the item's path. Folders
 * produce no node. The type parameter is the checked exception that node creation may throw.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.navigator.IBasicRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public abstract class AbstractRepositoryNodeHandler<E extends Exception> implements IRepositoryNodeHandler {
  private final static Logger logger = Logging.getLogger(AbstractRepositoryNodeHandler.class);

  private final IBasicRawNavigatorTree rawNavigatorTree;

  public AbstractRepositoryNodeHandler(IBasicRawNavigatorTree rawNavigatorTree) {
    this.rawNavigatorTree = rawNavigatorTree;
  }

  @Override
  public final void handleRepositoryNode(String repositoryName, String[] path, String[] pathInRepository,
      IRepositoryItemDescription itemDesc) throws InvocationTargetRuntimeException {
    // Any exception from building the reference, creating the node or adding it is logged and
    // swallowed, so one faulty item does not end the walk.
    try {
      RepositoryReference repositoryReference = RepositoryReference.createRepositoryReference(repositoryName, itemDesc);
      IItemNodeData node = createNode(itemDesc, repositoryReference, rawNavigatorTree.getDataSourceCategory(), path);

      // A null node means the subclass chose to skip this item, and nothing is added.
      if (node == null) {
        return;
      }

      rawNavigatorTree.addNode(path, node);
    }
    catch (Exception exception) {
      logger.error("Error while creating url node from " + itemDesc, exception);
    }

  }

  /**
   * The category passed in is the navigator tree's data source category, handed through unchanged.
   */
  protected abstract IItemNodeData createNode(IRepositoryItemDescription itemDesc,
      RepositoryReference repositoryReference, DataSourceCategory category, String[] path) throws E;

  @Override
  public final void handleRepositoryNode(String repositoryName, String[] fullPath, String[] pathInRepository,
      IRepositoryFolderDescription folderDesc) throws InvocationTargetRuntimeException {
    // folders are not turned into nodes
  }
}
