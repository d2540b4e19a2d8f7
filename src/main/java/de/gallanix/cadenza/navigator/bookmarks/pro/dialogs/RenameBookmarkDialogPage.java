/*
 * Page for renaming an existing bookmark node. The name field is pre-filled with the node's
 * current description. The node's siblings' descriptions, minus its current one, count as taken
 * names.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.dialogs;

import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.node.DefaultNavigationNode;
import de.gallanix.lib.resources.language.IStringResourceHandler;

import java.util.HashSet;
import java.util.Set;

import javax.swing.tree.TreeNode;

import net.gallanix.commons.core.message.BasicMessage;

public class RenameBookmarkDialogPage extends AbstractChooseBookmarkNameDialogPage {

  private static final IStringResourceHandler resources = BookmarksProResources.getInstance();

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("RenameBookmarkDialogPage.defaultMessage")); //$NON-NLS-1$

  public RenameBookmarkDialogPage(INavigationNode node) {
    // Starting from the current description makes the page valid on open, since that name is
    // removed from the taken set.
    super(DEFAULT_MESSAGE, node, node.getDescription());
  }

  @Override
  protected Set<String> getNamesAlreadyInUse(INavigationNode node) {
    final TreeNode parent = node.getParent();
    final Set<String> namesAlreadyInUse = new HashSet<String>();
    // A node without a parent yields an empty set, so any non-blank name is accepted.
    for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
      // Siblings are cast to DefaultNavigationNode, so every child of the parent must be of that
      // type or the cast throws ClassCastException.
      final DefaultNavigationNode child = (DefaultNavigationNode) parent.getChildAt(i);
      namesAlreadyInUse.add(child.getDescription());
    }
    // Removing the node's own description lets the user confirm the unchanged name. Because this
    // is a set, a sibling sharing that exact description is no longer treated as taken either.
    namesAlreadyInUse.remove(node.getDescription());
    return namesAlreadyInUse;
  }

  @Override
  public String getTitle() {
    return resources.getString("RenameBookmarkDialogPage.title"); //$NON-NLS-1$
  }

  public String getDescription() {
    return resources.getString("RenameBookmarkDialogPage.description"); //$NON-NLS-1$
  }

  @Override
  protected String getNameLabelString() {
    return resources.getString("RenameBookmarkDialogPage.Name"); //$NON-NLS-1$
  }

}
