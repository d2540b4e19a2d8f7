/*
 * Adapts a repository tree description to the generic smart tree. The description itself serves as
 * the root, and children, counts and positions are read straight from each node's item list.
 */
package de.gallanix.cadenza.repositorymanager.smarttree;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;

import net.gallanix.commons.swing.tree.ISmartTree;

public class SmartRepositoryTree implements ISmartTree<IFolderItem> {

  private final IRepositoryTreeDescription repositoryTreeDescription;

  public SmartRepositoryTree(IRepositoryTreeDescription repositoryTreeDescription) {
    this.repositoryTreeDescription = repositoryTreeDescription;
  }

  @Override
  public boolean isLeaf(IFolderItem node) {
    // Only item descriptions are leaves, so an empty folder is still not a leaf.
    return node instanceof IRepositoryItemDescription;
  }

  @Override
  public IFolderItem getRoot() {
    return repositoryTreeDescription;
  }

  @Override
  public int getIndexOfChild(IFolderItem parent, IFolderItem child) {
    for (int i = 0; i < parent.getItemCount(); i++) {
      // Children are matched by identity, not by equals, and a child that is absent from the
      // parent yields -1.
      if (parent.getItem(i) == child) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int getChildCount(IFolderItem parent) {
    return parent.getItemCount();
  }

  @Override
  public IFolderItem getChild(IFolderItem parent, int index) {
    return parent.getItem(index);
  }

  public Class<IFolderItem> getNodeClass() {
    return IFolderItem.class;
  }

}
