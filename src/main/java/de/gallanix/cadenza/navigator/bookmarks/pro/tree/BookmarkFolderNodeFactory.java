/*
 * Factory the navigator calls to turn bookmark folder item data into a folder node; the model and
 * path arguments are not read.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkFolderNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public class BookmarkFolderNodeFactory implements INavigatorItemNodeFactory {

  public BookmarkFolderNodeFactory() {
  }

  @Override
  public INavigationNode createNode(ICadenzaModel cadenzaModel, String[] path, IItemNodeData nodeData)
      throws Exception {
    // Any node data other than BookmarkFolderNodeData makes this cast throw ClassCastException.
    BookmarkFolderNodeData data = (BookmarkFolderNodeData) nodeData;
    return new BookmarkFolderNode(data);
  }
}
