/*
 * Folder node under the bookmark root that can hold subfolders and bookmarks. It offers adding a
 * subfolder and renaming, and deleting it removes its entry from the shared bookmark model.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro.tree;

import de.gallanix.cadenza.navigator.bookmarks.BookmarkFolderNodeData;
import de.gallanix.cadenza.navigator.bookmarks.pro.actions.AddBookmarkFolderAction;
import de.gallanix.cadenza.navigator.bookmarks.pro.actions.RenameBookmarkAction;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;

public class BookmarkFolderNode extends AbstractBookmarkFolderNode {

  public BookmarkFolderNode(BookmarkFolderNodeData data) {
    super(data);
  }

  @Override
  public INavigatorAction[] getActions() {
    return new INavigatorAction[] { new AddBookmarkFolderAction(this), new RenameBookmarkAction(this) };
  }

  @Override
  public boolean isDeletable() {
    return true;
  }

  @Override
  public void delete() {
    // Removes this folder from the bookmark model by its id path below the root.
    getBookmarkData().deleteNode(getIdPathWithoutRoot());
  }
}
