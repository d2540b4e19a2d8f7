/*
 * Provider for one raw navigator tree. It wraps the tree in a single-entry list and takes its id
 * from the tree's type, read once at construction.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

public class SingleRawNavigatorTreeProvider implements IRawNavigatorTreeProvider {

  private final IRawNavigatorTreeList treeList;
  private final NavigatorTreeType type;

  public SingleRawNavigatorTreeProvider(IRawNavigatorTree tree) {
    treeList = new SingleRawNavigatorTreeList(tree);
    type = tree.getTreeType();
  }

  @Override
  public NavigatorTreeType getTreeId() {
    return type;
  }

  @Override
  public IRawNavigatorTreeList getRawNavigatorTreeList() {
    return treeList;
  }

  /**
   * Reloads the one wrapped tree through the list.
   */
  @Override
  public void reload() {
    treeList.reload();
  }

}
