/*
 * Root of the bookmark tree in the navigator. It adds folders, takes part in navigator search, and
 * holds a selection flag for search scope. It cannot be deleted.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.navigator.bookmarks.BookmarkFolderNodeData;
import de.gallanix.cadenza.navigator.bookmarks.pro.actions.AddBookmarkFolderAction;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.navigator.search.SearchParameter;
import de.gallanix.lfu.navigator.node.NavigationRootNode;
import de.gallanix.lfu.navigator.search.DefaultSearchParameter;

public class BookmarkRootNode extends AbstractBookmarkFolderNode implements INavigationRootNode {

  /**
   * Created on first request and then reused, so every caller shares one search parameter
   * instance.
   */
  private SearchParameter searchParameter;
  /**
   * Starts selected, so the bookmark tree is included until a caller clears the flag.
   */
  private boolean selected = true;

  public BookmarkRootNode(BookmarkFolderNodeData data) {
    super(data);
  }

  @Override
  public INavigatorAction[] getActions() {
    return new INavigatorAction[] { new AddBookmarkFolderAction(this) };
  }

  @Override
  public SearchParameter createSearchParameter() {
    if (searchParameter == null) {
      searchParameter = new DefaultSearchParameter();
    }
    return searchParameter;
  }

  @Override
  public INavigationNode[] search(SearchParameter p) {
    // Searches only by the term; other settings of the parameter are ignored here.
    return search(p.getSearchTerm());
  }

  @Override
  public INavigationRootNode[] getSearchNodes() {
    return NavigationRootNode.getSearchNodes(this);
  }

  @Override
  public void setSelected(boolean isSelected) {
    this.selected = isSelected;
  }

  @Override
  public boolean isSelected() {
    return selected;
  }

  @Override
  public boolean isDeletable() {
    return false;
  }
}
