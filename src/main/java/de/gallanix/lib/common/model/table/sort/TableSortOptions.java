/*
 * Immutable description of a table sort: the column index, the direction, and the strategy that
 * compares cell values. Without an explicit strategy, it uses the default chain of number, date,
 * boolean and literal strategies.
 */
package de.gallanix.lib.common.model.table.sort;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class TableSortOptions {

  private final int sortedColumnIndex;
  private final boolean isSortedAscending;
  private final ISortingStrategy sortingStrategy;

  public TableSortOptions(int sortedColumnIndex, boolean isSortedAscending) {
    this(sortedColumnIndex, isSortedAscending, ChainedSortingStrategy.createDefaults());
  }

  public TableSortOptions(int sortedColumnIndex, boolean isSortedAscending,
      ISortingStrategy sortingStrategy) {
    // The strategy must be present, since equals below calls it without a null check.
    Ensure.ensureNotNull(sortingStrategy);

    this.sortedColumnIndex = sortedColumnIndex;
    this.isSortedAscending = isSortedAscending;
    this.sortingStrategy = sortingStrategy;
  }

  public boolean isSortedAscending() {
    return isSortedAscending;
  }

  public int getSortedColumnIndex() {
    return sortedColumnIndex;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof TableSortOptions)) {
      return false;
    }
    TableSortOptions other = (TableSortOptions) obj;
    return other.isSortedAscending() == isSortedAscending()
        && other.getSortedColumnIndex() == getSortedColumnIndex()
        && getSortingStrategy().equals(other.getSortingStrategy());
  }

  /**
   * The strategy is left out of the hash, which stays consistent because equal options always
   * share both index and direction.
   */
  public int hashCode() {
    return getSortedColumnIndex() + ObjectUtilities.getHashCode(isSortedAscending());
  }

  public ISortingStrategy getSortingStrategy() {
    return sortingStrategy;
  }
}
