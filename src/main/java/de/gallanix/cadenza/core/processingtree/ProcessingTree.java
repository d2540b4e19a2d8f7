/*
 * Holds the root node of a processing tree, which stays null until setRootProcessingNode is
 * called.
 */
package de.gallanix.cadenza.core.processingtree;

public class ProcessingTree {

  private IProcessingTreeNode rootNode;

  public void setRootProcessingNode(IProcessingTreeNode node) {
    this.rootNode = node;
  }

  public IProcessingTreeNode getRootProcessingNode() {
    return rootNode;
  }
}
