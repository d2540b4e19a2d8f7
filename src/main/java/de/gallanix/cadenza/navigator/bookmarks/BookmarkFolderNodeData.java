/*
 * Navigator node data for a bookmark folder. It carries the folder's repository description and
 * the per-model bookmark data, so actions on the node can reach the bookmark store it belongs to.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.RepositoryFolderNodeData;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;

public class BookmarkFolderNodeData extends RepositoryFolderNodeData implements IItemNodeData {
  private final BookmarksCadenzaModelData bookmarkData;

  public BookmarkFolderNodeData(IRepositoryFolderDescription folderDesc, BookmarksCadenzaModelData data) {
    super(folderDesc, "BookmarkFolder", null); //$NON-NLS-1$
    bookmarkData = data;
  }

  public BookmarksCadenzaModelData getBookmarkData() {
    return bookmarkData;
  }

  /**
   * Bookmark folders report no repository reference and no visible type; both methods return null.
   */
  @Override
  public RepositoryReference getRepositoryReference() {
    return null;
  }

  @Override
  public String getVisibleType() {
    return null;
  }

}
