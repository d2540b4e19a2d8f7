/*
 * Navigator node tied to the bookmark model, addressable by its id path below the root.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.navigator.bookmarks.BookmarksCadenzaModelData;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

public interface IBookmarkNavigationNode extends INavigationNode {

  public BookmarksCadenzaModelData getBookmarkData();

  public String[] getIdPathWithoutRoot();
}
