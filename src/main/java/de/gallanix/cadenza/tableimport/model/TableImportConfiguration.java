/*
 * Settings for a table import, fixed at construction with no validation, so a zero or negative
 * minimum column count is stored as given.
 */
package de.gallanix.cadenza.tableimport.model;

public class TableImportConfiguration {

  private final int minColumnCount;
  private final boolean bookmarksEnabled;

  public TableImportConfiguration(int minColumnCount, boolean bookmarksEnabled) {
    this.minColumnCount = minColumnCount;
    this.bookmarksEnabled = bookmarksEnabled;
  }

  public int getMinColumnCount() {
    return minColumnCount;
  }

  public boolean isBookmarksEnabled() {
    return bookmarksEnabled;
  }

}
