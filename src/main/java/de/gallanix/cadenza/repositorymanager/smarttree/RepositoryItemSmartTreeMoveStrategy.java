package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;

import net.gallanix.commons.swing.tree.ISmartTreeMoveStrategy;

public class RepositoryItemSmartTreeMoveStrategy implements ISmartTreeMoveStrategy<IFolderItem> {

  @Override
  public boolean isMovableTreeNode(IFolderItem node) {
    return true;
  }

  @Override
  public void handleNodeMoved(IFolderItem movingTreeNode, IFolderItem oldParent,
      IFolderItem newParent, int newIndex) {
    // The node is looked up by name in the root repository, not by identity; two items with the
    // same name could make it remove the wrong one.
    IRepositoryFolderDescription oldParentDescription =
        (IRepositoryFolderDescription) oldParent;
    oldParentDescription.removeItem(oldParentDescription.indexOfItem(
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, movingTreeNode.getName()));

    // Insertion happens after the removal, so newIndex counts positions in the new parent after
    // the node has left the old one.
    IRepositoryFolderDescription newParentDescription =
        (IRepositoryFolderDescription) newParent;
    newParentDescription.insertItem(movingTreeNode, newIndex);
  }

}
