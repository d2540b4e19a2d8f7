package de.gallanix.cadenza.pro.view.navigator.treeparts;

import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

/**
 * Callback used while resolving an id path, deciding what to return when a node on the path does
 * not exist.
 */
public interface IMissingFolderHandler {
  /**
   * This method gets called for a missing folder in an id path. The
   * parameters of this method gives informations about the missing folder and
   * its context to be able to create the missing folder.
   * 
   * @param parent
   *          the last existing node on the id path.
   * @param path
   *          this is the <b>id path</b> used to find the missing node.
   * @param pathIndex
   *          the index of the first missing node in the id path.
   * @return the created {@link INavigationNode} or <code>null</code>.
   */
  public INavigationNode handleMissingFolder(
      IRawNavigatorTree rawNavigatorTree,
      INavigationNode parent,
      String[] path, int pathIndex);
}
