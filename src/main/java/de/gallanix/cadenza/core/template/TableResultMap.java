/*
 * Keeps table results by TableResultKey, with the result given to the constructor stored under
 * ROOT_KEY so that getRootResult finds it. Further results are added or replaced with
 * setTableResult. A lookup of an absent key returns null, which the preconditions treat as a
 * missing table.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.result.ITableResult;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class TableResultMap {

  public static final TableResultKey ROOT_KEY = new TableResultKey("root");

  private final Map<TableResultKey, ITableResult> tableResults;

  public TableResultMap(final ITableResult rootResult) {
    this.tableResults = new HashMap<TableResultKey, ITableResult>();
    Ensure.ensureArgumentNotNull(rootResult);
    setTableResult(ROOT_KEY, rootResult);
  }

  public ITableResult getRootResult() {
    return getTableResult(ROOT_KEY);
  }

  public boolean containsTableResult(final TableResultKey key) {
    return tableResults.containsKey(key);
  }

  /**
   * Replaces any earlier result for the same key, including the root.
   */
  public void setTableResult(final TableResultKey key, final ITableResult tableResult) {
    tableResults.put(key, tableResult);
  }

  public ITableResult getTableResult(final TableResultKey key) {
    return tableResults.get(key);
  }
}
