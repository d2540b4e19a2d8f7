package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;

import net.gallanix.commons.swing.tree.ISmartTreeMoveStrategy;

public class RepositoryItemSmartTreeMoveStrategy implements ISmartTreeMoveStrategy<IFolderItem> {

  @Override
  public boolean isMovableTreeNode(IFolderItem node) {
    return true;
  }

  @Override
  public void handleNodeMoved(IFolderItem movingTreeNode, IFolderItem oldParent,
      IFolderItem newParent, int newIndex) {
    // The node is looked up by identity, so a sibling of the same name stays and a node of any
    // repository is found.
    IRepositoryFolderDescription oldParentDescription =
        (IRepositoryFolderDescription) oldParent;
    int oldIndex = 0;
    while (oldParentDescription.getItem(oldIndex) != movingTreeNode) {
      oldIndex++;
    }
    oldParentDescription.removeItem(oldIndex);

    // Insertion happens after the removal, so newIndex counts positions in the new parent after
    // the node has left the old one.
    IRepositoryFolderDescription newParentDescription =
        (IRepositoryFolderDescription) newParent;
    newParentDescription.insertItem(movingTreeNode, newIndex);
  }

}
