package de.gallanix.lib.common.model.table.sort;

/**
 * Direction in which a table column is sorted.
 */
public enum SortDirection {
  /**
   * Declaration order sets ordinal(), so reordering these constants changes every ordinal-based
   * comparison.
   */
  NONE, ASCENDING, DESCENDING
}
