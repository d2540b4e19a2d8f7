package de.gallanix.lib.common.model.tree;

import javax.swing.tree.MutableTreeNode;

/**
 * A tree node that decides the order of its children.
 */
public interface ComparatorTreeNode extends MutableTreeNode {

  /**
   * The result is negative, zero or positive, as with a Comparator.
   */
  int compareChildren(MutableTreeNode node1, MutableTreeNode node2);
}
