/*
 * Navigator node data for a single bookmark, pairing its repository item description with the
 * per-model bookmark data.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.ItemDescriptionNodeData;

public class BookmarkNodeData extends ItemDescriptionNodeData {

  private final BookmarksCadenzaModelData bookmarkData;

  public BookmarkNodeData(IRepositoryItemDescription itemDesc, BookmarksCadenzaModelData data) {
    super(itemDesc);
    this.bookmarkData = data;
  }

  public BookmarksCadenzaModelData getBookmarkData() {
    return bookmarkData;
  }

  /**
   * Casts the item's data, so it expects the BookmarkReferenceData that BookmarksItemDataPersister
   * loads for "Bookmark" items; any other data throws ClassCastException.
   */
  public BookmarkReferenceData getReferenceData() {
    return (BookmarkReferenceData)getItemDescription().getData();
  }
}
