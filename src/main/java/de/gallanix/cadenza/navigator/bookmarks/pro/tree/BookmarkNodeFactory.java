/*
 * Factory the navigator calls to turn bookmark item data into a bookmark node; the model and path
 * arguments are not read.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class BookmarkNodeFactory implements INavigatorItemNodeFactory {

  public BookmarkNodeFactory() {
  }

  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData)
      throws Exception {
    // Any node data other than BookmarkNodeData makes this cast throw ClassCastException.
    BookmarkNodeData data = (BookmarkNodeData) nodeData;
    return new BookmarkNode(data);
  }
}
