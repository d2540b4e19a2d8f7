package de.gallanix.lib.common.model.table;

import de.gallanix.lib.common.model.table.sort.TableSortOptions;

/**
 * A model that sorts by one column and tells listeners when it has sorted.
 */
public interface TableSorter {

  int getSortedColumn();

  boolean isSortedAscending();

  /**
   * column is a column index of the sorted model, and false for ascending means descending order.
   */
  void sortByColumn(int column, boolean ascending);

  TableSortOptions getSortOptions();

  void setSortOptions(TableSortOptions sortOptions);

  void addTableSortListener(TableSortListener listener);

  void removeTableSortListener(TableSortListener listener);
}
