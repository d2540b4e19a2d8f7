/*
 * Builds a two-way index map between model rows and displayed rows. createRowMapping starts from
 * the identity order of model indices and sorts it with the row comparator when sorting is on. The
 * sorted array gives the model row for each view position, and inverting it gives the view
 * position for each model row.
 */
package de.gallanix.lib.common.model.table;

import java.util.Arrays;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.ArrayUtils;

public class SortingTableModelRowMapping {

  private final int[] indicesInModel;
  private final int[] indicesInView;
  
  public static SortingTableModelRowMapping createRowMapping(SortingTableModel sortingTableModel) {
    int tableModelRowCount = sortingTableModel.getModel().getRowCount();
    Integer[] indicesInModel = new Integer[tableModelRowCount];
    for (int row = 0; row < tableModelRowCount; row++) {
      indicesInModel[row] = new Integer(row);
    }
    if (sortingTableModel.isSorting()) {
      // Arrays.sort on objects is stable, so rows that tie in every sort column keep their model
      // order.
      Arrays.sort(indicesInModel, new SortingTableModelRowComparator(sortingTableModel));
    }
    int n = indicesInModel.length;
    int[] indicesInView = new int[n];
    for (int i = 0; i < n; i++) {
      int rowIndexInModel = indicesInModel[i];
      // Example: sorted order [2, 0, 1] yields indicesInView[2]=0, [0]=1, [1]=2.
      indicesInView[rowIndexInModel] = i;
    }
    return new SortingTableModelRowMapping(indicesInView, ArrayUtils.toPrimitive(indicesInModel));
  }
  
  /**
   * The view array comes first here, the reverse of the field order.
   */
  public SortingTableModelRowMapping(int[] indicesInView, int[] indicesInModel) {
    Ensure.ensureArgumentNotNull(indicesInView);
    Ensure.ensureArgumentNotNull(indicesInModel);
    this.indicesInView = indicesInView;
    this.indicesInModel = indicesInModel; 
  }
  
  public int getIndexInView(int modelIndex) {
    return indicesInView[modelIndex];
  }
  
  public int getIndexInModel(int rowIndex) {
    return indicesInModel[rowIndex];
  }
}
