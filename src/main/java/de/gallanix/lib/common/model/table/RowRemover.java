package de.gallanix.lib.common.model.table;

/**
 * Removes the given rows from the mutable table models it visits.
 */
public class RowRemover {

  private final int[] rowIndices;

  public RowRemover(int[] rowIndices) {
    // Cloned so later changes to the caller's array do not change which rows are removed.
    this.rowIndices = rowIndices.clone();
  }

  public void visit(MutableTableModel tableModel) {
    tableModel.removeRows(rowIndices);
  }
}
