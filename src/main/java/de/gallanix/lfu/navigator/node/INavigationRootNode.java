package de.gallanix.lfu.navigator.node;

import de.gallanix.lfu.navigator.search.SearchParameter;

/**
 * Wurzelknoten eines Navigator Modells.
 */
public interface INavigationRootNode extends INavigationNode {

  /**
   * Gibt den {@link SearchParameter} zurueck, der mit der Suche nach Node auf
   * diesem {@link INavigationRootNode} verwendet werden soll.
   * 
   * @return {@link SearchParameter}
   */
  public SearchParameter createSearchParameter();

  /**
   * Sucht ein String bzw. Pattern auf diesem {@link INavigationRootNode}.
   * 
   * @param searchParameter
   *          Ein {@link SearchParameter}
   * @return Array mit {@link INavigationNode}.
   */
  public INavigationNode[] search(SearchParameter searchParameter);

  /**
   * Gibt den rootNode zurueck oder alle rootNodes der Kinder.
   */
  public INavigationRootNode[] getSearchNodes();

  /**
   * Controls whether this root takes part in searches. An unselected root returns null from
   * search.
   */
  public void setSelected(boolean b);

  public boolean isSelected();
}
