package de.gallanix.tools.auth.view;

import de.gallanix.lib.common.model.filter.AbstractFilter;

import javax.swing.table.TableModel;

/**
 * Filters the rows of a TableModel; subclasses decide per row via {@link #isAccepted(TableModel, int)}.
 */
public abstract class AbstractTableModelFilter extends AbstractFilter {

  /**
   * rowIndex is an index into the unfiltered table model.
   */
  protected abstract boolean isAccepted(TableModel tableModel, int rowIndex);

  @Override
  public int[] getFiltrate(Object elements, int[] preFiltered) {
    // An inactive filter passes the input through untouched, including null, meaning "all rows".
    if (isActive()) {
      TableModel tm = (TableModel) elements;
      // Null stands for "no earlier filter", so every row index 0..rowCount-1 is considered.
      if (preFiltered == null) {
        preFiltered = new int[tm.getRowCount()];
        for (int i = 0; i < preFiltered.length; i ++) {
          preFiltered[i] = i;
        }
      }
      int[] filtered = new int[preFiltered.length];
      int j = 0;
      for (int i = 0; i < preFiltered.length; i ++) {
        // Accepted indices keep their input order; e.g. input [0,2,5] with 2 rejected gives [0,5].
        if (isAccepted(tm, preFiltered[i])) {
          filtered[j ++] = preFiltered[i];
        }
      }
      // copy the accepted rows to an array of exact length
      int[] filtrate = new int[j];
      System.arraycopy(filtered, 0, filtrate, 0, j);
      return filtrate;
    }
    else {
      return preFiltered;
    }
  }
}
