/*
 * Decorates navigator icons: a bookmark node whose link is available gets the link decoration laid
 * over its base icon.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro;

import de.gallanix.cadenza.navigator.bookmarks.pro.tree.BookmarkNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeIconDecoratorExtension;

import javax.swing.Icon;

public class BookmarksNodeDecorator implements INavigatorNodeIconDecoratorExtension {

  @Override
  public Icon getDecoratedIcon(INavigationNode node, Icon baseIcon) {
    if (node instanceof BookmarkNode) {
      BookmarkNode bookmarkNode = (BookmarkNode) node;
      if (bookmarkNode.isLinkAvailable()) {
        return IconDecoration.createDecoratedIcon(baseIcon, IconDecoration.LINK_DECORATION);
      }
    }
    // All other nodes, and bookmarks whose link is not available, keep the base icon unchanged.
    return baseIcon;
  }
}
