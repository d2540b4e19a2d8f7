/*
 * Offers the action for adding a navigator node to the bookmarks, but only for a single selected
 * node outside the bookmark tree, and only when a bookmark root sits beside the node's own root.
 * The action gets the model's extension provider and the bookmark data, which is looked up by
 * class in the model's additional data container.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.navigator.bookmarks.BookmarksCadenzaModelData;
import de.gallanix.cadenza.navigator.bookmarks.pro.actions.AddNodeToBookmarksAction;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.BookmarkRootNode;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.navigator.node.INavigationRootNode;
import de.gallanix.cadenza.pro.view.navigator.extension.INavigatorNodeActionFactory;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import net.gallanix.commons.core.util.Ensure;

public class AddNodeToBookmarksNodeActionProvider implements INavigatorNodeActionFactory {

  private final ICadenzaModel cadenzaModel;

  public AddNodeToBookmarksNodeActionProvider(ICadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public INavigatorAction createAction(INavigationNode[] selectedNodes) {
    // An empty selection or a multiple selection returns null instead of an action.
    if (selectedNodes.length != 1) {
      return null;
    }
    INavigationNode node = selectedNodes[0];
    // Nodes already inside the bookmark tree are skipped, so a bookmark cannot be bookmarked
    // again.
    if (node.getNavigationRootNode() instanceof BookmarkRootNode) {
      return null;
    }
    if (!isInTreeContainingBookmarkSubTree(node)) {
      return null;
    }
    BookmarksCadenzaModelData bookmarksData = cadenzaModel.getAdditionalDataContainer().getAdditionalData(
        BookmarksCadenzaModelData.class);
    return new AddNodeToBookmarksAction(cadenzaModel.getExtensionProvider(), bookmarksData, node);
  }

  private boolean isInTreeContainingBookmarkSubTree(INavigationNode node) {
    // The parent of the node's navigation root holds all navigation roots. Its children are
    // scanned for a bookmark root, and the first match ends the loop.
    TreeNode root = node.getNavigationRootNode().getParent();
    Enumeration enumeration = root.children();
    while (enumeration.hasMoreElements()) {
      // The cast expects every child of that parent to be an INavigationRootNode; any other child
      // type throws ClassCastException.
      INavigationRootNode childNode = (INavigationRootNode) enumeration.nextElement();
      if (childNode instanceof BookmarkRootNode) {
        return true;
      }
    }
    return false;
  }
}
