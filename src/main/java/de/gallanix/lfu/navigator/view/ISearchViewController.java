/*
 * Contract for reading and setting the search text, resetting filters and getting the root nodes
 * searched.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

public interface ISearchViewController {
    public String getSearchString();

    public void setSearchString(String searchString);

    public void resetFilters();

    public INavigationRootNode[] getSearchNodes();
}
