/*
 * Indexed collection of navigator trees with a default-category tree and a reload operation.
 */
package de.gallanix.cadenza.core.navigator;

public interface IRawNavigatorTreeList {
  public IRawNavigatorTree getRawNavigatorTree(final int index);

  public int getRawNavigatorTreeCount();

  public IRawNavigatorTree getDefaultCategoryRawNavigatorTree();

  public void reload();
}
