/*
 * Holds the id path a bookmark points to; the array is stored and returned exactly as given,
 * without copying.
 */
package de.gallanix.cadenza.navigator.bookmarks;

import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

public class BookmarkReferenceData implements IRepositoryItemData {

  private final String[] idPath;

  public BookmarkReferenceData(String[] idPath) {
    this.idPath = idPath;
  }

  public String[] getIdPath() {
    return idPath;
  }
}
