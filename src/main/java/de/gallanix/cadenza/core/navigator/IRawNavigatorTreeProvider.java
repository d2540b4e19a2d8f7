package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

/**
 * Extensions can provide {@link IRawNavigatorTree}s using this interface.
 */
public interface IRawNavigatorTreeProvider {
  
  /**
   * May return null until reload has been called.
   */
  public IRawNavigatorTreeList getRawNavigatorTreeList();
  
  public NavigatorTreeType getTreeId();
  
  /**
   * Rebuilds the tree list from the current repository state.
   */
  public void reload();
  
}
