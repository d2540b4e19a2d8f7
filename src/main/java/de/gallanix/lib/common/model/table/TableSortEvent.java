package de.gallanix.lib.common.model.table;

import java.util.EventObject;

/**
 * Tells that a table sorter has sorted its rows anew.
 */
public class TableSortEvent extends EventObject {

  /**
   * The source is always a TableSorter, which the cast in getTableSorter relies on.
   */
  public TableSortEvent(TableSorter source) {
    super(source);
  }

  public TableSorter getTableSorter() {
    return (TableSorter) getSource();
  }
}
