package net.gallanix.commons.swing.tree;

public interface ISmartTreeMoveStrategy<T> {

  public boolean isMovableTreeNode(T node);

  /**
   * Moves the node in the data.
   *
   * @param newIndex position in the new parent after the node has left the old parent
   */
  public void handleNodeMoved(T movingTreeNode, T oldParent, T newParent, int newIndex);
}
