/*
 * Tree list wrapping exactly one raw navigator tree. It reports a count of one and serves that
 * tree as index zero, as the default category tree and as the target of reload.
 */
package de.gallanix.cadenza.core.navigator;

import net.gallanix.commons.core.util.Ensure;

public class SingleRawNavigatorTreeList implements IRawNavigatorTreeList {

  private final IRawNavigatorTree tree;

  public SingleRawNavigatorTreeList(IRawNavigatorTree tree) {
    this.tree = tree;
  }

  @Override
  public IRawNavigatorTree getRawNavigatorTree(int index) {
    // Ensure rejects any index other than 0 before the tree is returned.
    Ensure.ensureArgumentEquals(0, index);
    return tree;
  }

  @Override
  public int getRawNavigatorTreeCount() {
    return 1;
  }

  @Override
  public void reload() {
    tree.reload();
  }

  @Override
  public IRawNavigatorTree getDefaultCategoryRawNavigatorTree() {
    return tree;
  }
}
