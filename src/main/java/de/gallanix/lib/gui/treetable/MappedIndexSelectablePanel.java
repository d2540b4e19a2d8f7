package de.gallanix.lib.gui.treetable;

import java.util.Arrays;

/**
 * Translates between table rows and indices with an ITableRowIndexMapping (identity while none is
 * set); indices without counterpart (-1) are left out.
 */
public abstract class MappedIndexSelectablePanel implements IIndexSelectablePanel {

  private ITableRowIndexMapping indexMapping;

  public void setIndexMapping(ITableRowIndexMapping indexMapping) {
    this.indexMapping = indexMapping;
  }

  protected int[] getMappedIndices(int[] tableRowIndices) {
    final int[] result = new int[tableRowIndices.length];
    int count = 0;
    for (int row : tableRowIndices) {
      final int index = indexMapping == null ? row : indexMapping.getMappedIndex(row);
      if (index >= 0) {
        result[count++] = index;
      }
    }
    return Arrays.copyOf(result, count);
  }

  protected int[] getTableRowIndices(int[] indices) {
    final int[] result = new int[indices.length];
    int count = 0;
    for (int index : indices) {
      final int row = indexMapping == null ? index : indexMapping.getTableRowIndex(index);
      if (row >= 0) {
        result[count++] = row;
      }
    }
    return Arrays.copyOf(result, count);
  }
}
