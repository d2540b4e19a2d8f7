/*
 * Base for bookmark folder tree nodes, including the root, built from folder node data. The data
 * supplies the node id, description and bookmark model, and its folder description decides the
 * order of children.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.navigator.bookmarks.BookmarkFolderNodeData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarksCadenzaModelData;
import de.gallanix.cadenza.pro.navigator.RepositoryFolderNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNodeConfiguration;
import de.gallanix.lib.common.model.tree.ComparatorTreeNode;

import javax.swing.tree.MutableTreeNode;

public abstract class AbstractBookmarkFolderNode extends DefaultNavigationNode implements ComparatorTreeNode,
    IBookmarkNavigationNode {

  private final BookmarkFolderNodeData data;

  public AbstractBookmarkFolderNode(BookmarkFolderNodeData data) {
    super(new DefaultNavigationNodeConfiguration(data.getId()));
    this.data = data;
    // Keeps folders shown in the navigator even when they hold no bookmarks yet, so a newly added
    // folder appears at once.
    setEmptyFolderVisible(true);
  }

  @Override
  public int compareChildren(MutableTreeNode node1, MutableTreeNode node2) {
    // Child order follows the folder description's own item order, using compare keys built from
    // each child tree node.
    return data.getFolderDescription().compareItems(
        RepositoryFolderNode.createCompareKey(node1), RepositoryFolderNode.createCompareKey(node2));
  }

  @Override
  public BookmarksCadenzaModelData getBookmarkData() {
    return data.getBookmarkData();
  }

  @Override
  public String getDescription() {
    return data.getPrintName();
  }
}
