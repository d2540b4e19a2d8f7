/*
 * Adapts a navigator main view to the search-controller interface by forwarding each call: search
 * text goes to and from the view's search view, while filter reset and search-node lookup go to
 * the view's model. It keeps no state beyond the view reference.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

import net.gallanix.commons.core.util.Ensure;

public class NavigatorSearchViewController implements ISearchViewController {

  private final NavigatorMainView navigatorMainView;

  public NavigatorSearchViewController(NavigatorMainView navigatorMainView) {
    // Rejects a null view up front, so later forwarding calls need no null checks.
    Ensure.ensureArgumentNotNull(navigatorMainView);
    this.navigatorMainView = navigatorMainView;
  }

  @Override
  public String getSearchString() {
    return navigatorMainView.getSearchView().getSearchString();
  }

  @Override
  public void setSearchString(String searchString) {
    navigatorMainView.getSearchView().setSearchString(searchString);
  }

  @Override
  public void resetFilters() {
    navigatorMainView.getModel().resetFilter();
  }

  @Override
  public INavigationRootNode[] getSearchNodes() {
    return navigatorMainView.getModel().getSearchNodes();
  }

}
