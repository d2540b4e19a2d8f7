package de.gallanix.cadenza.pro.view.navigator;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

/**
 * Decides which navigator trees a navigator shows.
 */
public interface INavigatorTreeIdFilter {

  /**
   * Returns true if the tree of the given type is shown.
   */
  public boolean isActiveId(NavigatorTreeType id);
}
