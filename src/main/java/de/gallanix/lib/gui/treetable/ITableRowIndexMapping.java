package de.gallanix.lib.gui.treetable;

/**
 * Maps table rows to the indices they stand for (e.g. model rows) and back; -1 where there is
 * none.
 */
public interface ITableRowIndexMapping {

  int getMappedIndex(int tableRowIndex);

  int getTableRowIndex(int mappedIndex);
}
