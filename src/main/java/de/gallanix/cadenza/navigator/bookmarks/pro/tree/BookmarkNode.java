/*
 * Bookmark leaf that points at another navigator node through a stored id path. On every lookup it
 * walks that path from the tree root, loading children on the way, and the node it finds drives
 * the delegated behaviour of the base class. When no node is found, the bookmark counts as broken.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.navigator.bookmarks.BookmarkNodeData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkReferenceData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarksCadenzaModelData;
import de.gallanix.cadenza.navigator.bookmarks.pro.actions.RenameBookmarkAction;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;
import de.gallanix.cadenza.pro.navigator.node.IBreakable;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.node.INodePropertiesFactory;
import de.gallanix.lib.tools.NameValuePair;

import java.util.Enumeration;

import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class BookmarkNode extends AbstractNavigatorReferenceNode implements IBookmarkNavigationNode, IBreakable {

  private final BookmarkNodeData data;

  public BookmarkNode(final BookmarkNodeData data) {
    super(data.getId());
    this.data = data;
    // The reference path is read each time the properties are built, joined with "/" so a path of
    // ids appears as one slash-separated string.
    setNodePropertiesFactory(new INodePropertiesFactory() {
      @Override
      public GroupedProperty[] createNodeProperties() {
        String path = StringConcatenationBuilder.createConcatenatedString("/", data.getReferenceData().getIdPath()); //$NON-NLS-1$
        return new GroupedProperty[] { new GroupedProperty(new NameValuePair("Referenz-Pfad", path)) }; //$NON-NLS-1$
      }
    });
  }

  @Override
  public BookmarksCadenzaModelData getBookmarkData() {
    return data.getBookmarkData();
  }

  @Override
  public String getDescription() {
    return data.getPrintName();
  }

  @Override
  public INavigatorAction[] getActions() {
    return new INavigatorAction[] { new RenameBookmarkAction(this) };
  }

  @Override
  public INavigationNode getOriginalNode() {
    BookmarkReferenceData reference = data.getReferenceData();
    String[] idPath = reference.getIdPath();
    return getNodeForIdPath(idPath);
  }

  private INavigationNode getNodeForIdPath(String[] idPath) {
    // With an empty id path, the walk returns the root itself; any step without a matching child
    // ends the walk with null.
    INavigationNode node = (INavigationNode) getRoot();
    for (String element : idPath) {
      node = getChildWithId(node, element);
      if (node == null) {
        return null;
      }
    }
    return node;
  }

  protected INavigationNode getChildWithId(INavigationNode node, String id) {
    // Children are loaded before matching, which may trigger loading work on nodes along the
    // bookmarked path.
    node.initChildren();
    Enumeration enumeration = node.children();
    while (enumeration.hasMoreElements()) {
      INavigationNode child = (INavigationNode) enumeration.nextElement();
      // Compares the child's node id name, and the first child with an equal id wins.
      if (id.equals(child.getNodeID().getIdName())) {
        return child;
      }
    }
    return null;
  }

  @Override
  public boolean isDeletable() {
    return true;
  }

  @Override
  public void delete() {
    getBookmarkData().deleteNode(getIdPathWithoutRoot());
  }

  public boolean isLinkAvailable() {
    // Runs the full path lookup, so it costs as much as getOriginalNode.
    return getOriginalNode() != null;
  }

  @Override
  public boolean isBroken() {
    return !isLinkAvailable();
  }
}
