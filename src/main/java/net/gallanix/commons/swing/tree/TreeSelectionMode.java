/*
 * Wraps the three Swing TreeSelectionModel mode constants in an enum, so each constant keeps its
 * matching int, fixed at construction, for passing on to a selection model.
 */
package net.gallanix.commons.swing.tree;

import javax.swing.tree.TreeSelectionModel;

public enum TreeSelectionMode {
  SINGLE_TREE_SELECTION(TreeSelectionModel.SINGLE_TREE_SELECTION),
  CONTIGUOUS_TREE_SELECTION(TreeSelectionModel.CONTIGUOUS_TREE_SELECTION),
  DISCONTIGUOUS_TREE_SELECTION(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

  private final int treeSelectionMode;

  private TreeSelectionMode(int treeSelectionMode) {
    this.treeSelectionMode = treeSelectionMode;
  }

  /** The matching {@link TreeSelectionModel} constant. */
  public int getTreeSelectionMode() {
    return treeSelectionMode;
  }
}
