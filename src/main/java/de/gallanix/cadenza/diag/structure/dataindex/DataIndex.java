/*
 * Immutable key that names one cell by row and column inside one data series group. Two keys are
 * equal only when the row, the column and the very same group instance all match.
 */
package de.gallanix.cadenza.diag.structure.dataindex;

import de.gallanix.cadenza.diag.DDataSeriesGroup;

public class DataIndex {

  private final int columnIndex;
  private final int rowIndex;
  private final DDataSeriesGroup group;

  public DataIndex(DDataSeriesGroup group, int rowIndex, int columnIndex) {
    this.columnIndex = columnIndex;
    this.group = group;
    this.rowIndex = rowIndex;
  }

  public int getColumnIndex() {
    return columnIndex;
  }

  public int getRowIndex() {
    return rowIndex;
  }

  public DDataSeriesGroup getDataSeriesGroup() {
    return group;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DataIndex)) {
      return false;
    }
    DataIndex other = (DataIndex)object;
    return columnIndex == other.getColumnIndex() && rowIndex == other.getRowIndex()
        && group == other.getDataSeriesGroup();
  }

  @Override
  public int hashCode() {
    // The hash leaves the group out, which stays consistent with equals. Column 2, row 1 gives 5,
    // the same as column 5, row 0.
    return columnIndex + 3 * rowIndex;
  }
}
