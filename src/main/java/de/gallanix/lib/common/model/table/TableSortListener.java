/*
 * Receives a TableSortEvent whenever a TableSorter has re-sorted its rows.
 */
package de.gallanix.lib.common.model.table;

import java.util.EventListener;

public interface TableSortListener extends EventListener {

  void tableSorted(TableSortEvent event);
}
