/*
 * Creates the bookmark root node from folder node data, throwing ClassCastException for other
 * data.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkFolderNodeData;
import de.gallanix.cadenza.pro.navigator.INavigatorRootNodeFactory;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;

public class BookmarkRootNodeFactory implements INavigatorRootNodeFactory {

  @Override
  public INavigationRootNode createRootNode(ICadenzaModel cadenzaModel, INodeData nodeData) {
    return new BookmarkRootNode((BookmarkFolderNodeData) nodeData);
  }
}
