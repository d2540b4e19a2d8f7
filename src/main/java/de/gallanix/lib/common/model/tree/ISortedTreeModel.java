package de.gallanix.lib.common.model.tree;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * A tree model that adds nodes at the place their parent's order gives them.
 */
public interface ISortedTreeModel extends TreeModel {

  /**
   * The model chooses the index itself, whereas insertNodeInto takes the index from the caller.
   */
  void addNodeTo(MutableTreeNode newNode, MutableTreeNode parent);

  void insertNodeInto(MutableTreeNode newNode, MutableTreeNode parent, int index);

  void nodeChanged(TreeNode node);

  void nodeStructureChanged(TreeNode node);

  void reload();

  void removeNodeFromParent(MutableTreeNode node);
}
