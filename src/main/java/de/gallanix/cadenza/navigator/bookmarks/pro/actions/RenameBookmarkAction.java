/*
 * Renames a bookmark node through the name dialog and passes the new name, together with the
 * node's id path without the root, to the bookmark data.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.actions;

import de.gallanix.cadenza.navigator.bookmarks.pro.BookmarksProResources;
import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.AbstractChooseBookmarkNameDialogPage;
import de.gallanix.cadenza.navigator.bookmarks.pro.dialogs.RenameBookmarkDialogPage;
import de.gallanix.cadenza.navigator.bookmarks.pro.tree.IBookmarkNavigationNode;

public class RenameBookmarkAction extends AbstractBookmarkNameDialogAction {

  private final IBookmarkNavigationNode node;

  public RenameBookmarkAction(IBookmarkNavigationNode node) {
    super(BookmarksProResources.getInstance().getString("renameAction.name"));
    this.node = node;
  }

  @Override
  protected AbstractChooseBookmarkNameDialogPage createDialogPage() {
    return new RenameBookmarkDialogPage(node);
  }

  @Override
  protected void execute(String newName) {
    // A name equal to the current description skips the rename. String.equals is case-sensitive,
    // so a change only in case still renames. A null name throws NullPointerException here.
    if (newName.equals(node.getDescription())) {
      return;
    }
    node.getBookmarkData().renameNode(node.getIdPathWithoutRoot(), newName);
  }
}
