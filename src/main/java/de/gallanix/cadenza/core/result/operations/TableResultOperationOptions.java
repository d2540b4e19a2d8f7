/*
 * Holds the options for a table result operation: a source table fixed at construction and a
 * replaceable array of column indices, which stays null until it is set.
 */
package de.gallanix.cadenza.core.result.operations;

public class TableResultOperationOptions {

  private int[] columnIndices;
  private final TableResultSourceTable sourceTable;

  public TableResultOperationOptions(TableResultSourceTable sourceTable) {
    this.sourceTable = sourceTable;
  }

  public int[] getColumnIndices() {
    return columnIndices;
  }

  public void setColumnIndices(int[] columnIndices) {
    this.columnIndices = columnIndices;
  }

  public TableResultSourceTable getTableResultSourceTable() {
    return sourceTable;
  }
}
