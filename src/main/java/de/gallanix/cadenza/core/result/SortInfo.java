/*
 * Immutable pair of a logical column name and a flag for ascending order.
 */
package de.gallanix.cadenza.core.result;

public class SortInfo {
  
  private final String logicalColumnName;
  private final boolean sortedAscending;

  public SortInfo(String logicalColumnName, boolean sortedAscending) {
    this.logicalColumnName = logicalColumnName;
    this.sortedAscending = sortedAscending;
  }

  public String getColumnName() {
    // Returns the logical name given at construction, the kind of name that getColumnIndexByName
    // matches.
    return logicalColumnName;
  }

  public boolean isSortedAscending() {
    return sortedAscending;
  }
}
