package de.gallanix.cadenza.pro.navigator.node;

import de.gallanix.cadenza.pro.navigator.search.SearchParameter;

/**
 * Provides features to search within a navigation root node. The concrete search
 * is manipulated by a *Parameter object.
 */
public interface INavigationRootNode extends INavigationNode {

  /**
   * Creates the parameter object that controls a search on this root.
   */
  public SearchParameter createSearchParameter();

  /**
   * Fires a synchronous search on the navigation root.
   * 
   * @param searchParameter the parameters to control the search
   * @return result of the search, must not be null
   */
  public INavigationNode[] search(SearchParameter searchParameter);

  /**
   * The roots taken into account when searching from this one.
   */
  public INavigationRootNode[] getSearchNodes();

  /**
   * Marks whether this root is part of the default search.
   */
  public void setSelected(boolean selected);

  /**
   * Returns true if this navigation root is marked as contained in default
   * search.
   */
  public boolean isSelected();

}
