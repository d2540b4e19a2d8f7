package de.gallanix.lib.common.model.tree;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Adds nodes in the order of their parent where the parent is a ComparatorTreeNode, at the end
 * otherwise.
 */
public class SortedTreeModel extends DefaultTreeModel implements ISortedTreeModel {

  public SortedTreeModel(TreeNode root) {
    super(root);
  }

  @Override
  public void addNodeTo(MutableTreeNode newNode, MutableTreeNode parent) {
    // A parent that is not a ComparatorTreeNode gets the new node appended at the end.
    int index = parent.getChildCount();
    if (parent instanceof ComparatorTreeNode) {
      final ComparatorTreeNode comparator = (ComparatorTreeNode) parent;
      index = 0;
      // Using <= 0 steps past children that compare equal, so a new node lands after its ties and
      // nodes of equal rank keep their insertion order.
      while (index < parent.getChildCount()
          && comparator.compareChildren((MutableTreeNode) parent.getChildAt(index), newNode) <= 0) {
        index++;
      }
    }
    insertNodeInto(newNode, parent, index);
  }
}
