package net.gallanix.commons.swing.tree;

import net.gallanix.commons.swing.action.GroupedMenuItem;

/** Contributes an entry to the context menu of a node. */
public interface ISmartTreeActionFactory<T> {

  /**
   * @param path from the root to the clicked node
   * @return null for no entry
   */
  public GroupedMenuItem createMenuItem(T[] path);
}
