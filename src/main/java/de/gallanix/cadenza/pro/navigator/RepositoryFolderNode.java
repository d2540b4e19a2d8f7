/*
 * DescriptionNode for a repository folder that orders its children through the folder
 * description's compareItems. Each child's compare key comes from its node id's sort order id
 * name, parsed into a repository item key, plus the child's toString.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryItemCompareKey;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lib.common.model.tree.ComparatorTreeNode;

import java.net.URL;

import javax.swing.tree.MutableTreeNode;

public class RepositoryFolderNode extends DescriptionNode implements ComparatorTreeNode {
  private final IRepositoryFolderDescription folderDesc;

  public RepositoryFolderNode(IRepositoryFolderDescription folderDesc, URL repositoryHelpUrl) {
    super(folderDesc, repositoryHelpUrl);
    this.folderDesc = folderDesc;
  }

  @Override
  public int compareChildren(MutableTreeNode child1, MutableTreeNode child2) {
    RepositoryItemCompareKey key1 = createCompareKey(child1);
    RepositoryItemCompareKey key2 = createCompareKey(child2);
    return folderDesc.compareItems(key1, key2);
  }

  public static RepositoryItemCompareKey createCompareKey(MutableTreeNode node) {
    // Every child compared here must be an INavigationNode, or the cast throws ClassCastException.
    INavigationNode navigationNode = (INavigationNode) node;
    String sortOrderId = navigationNode.getNodeID().getSortOrderIdName();
    IRepositoryItemKey key = RepositoryItemKey.createItemKey(sortOrderId);
    // The key carries the repository name, the item name, and the child's display text for the
    // folder description to compare.
    return new RepositoryItemCompareKey(
        key.getRepositoryReference().getRepositoryName(), key.getItemName(), node.toString());
  }
}
