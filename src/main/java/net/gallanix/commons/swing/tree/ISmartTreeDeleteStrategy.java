package net.gallanix.commons.swing.tree;

import java.awt.Component;

public interface ISmartTreeDeleteStrategy<T> {

  public boolean isDeletable(T node);

  /**
   * Deletes the node from the data (possibly after asking the user).
   *
   * @return whether the node was deleted
   */
  public boolean delete(Component parentComponent, T parentNode, int indexInParent, T node);
}
