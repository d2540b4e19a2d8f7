/*
 * Table whose columns are each stored as an array indexed by row, with every cell holding an array
 * of chart data index labels.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.core.data.AbstractDataTable;
import de.gallanix.cadenza.diag.DChartDataIndexLabel;

public class ChartDataIndexLabelDataTable extends AbstractDataTable {

  public ChartDataIndexLabelDataTable(int rowCount) {
    super(rowCount);
  }

  public void addColumn(DChartDataIndexLabel[][] values) {
    getDataValues().add(values);
  }

  public DChartDataIndexLabel[] getDataValue(int rowIndex, int columnIndex) {
    // The base table checks row and column before the column array is fetched.
    ensureLegalIndices(rowIndex, columnIndex);

    DChartDataIndexLabel[][] columCells = (DChartDataIndexLabel[][])getDataValues().get(columnIndex);
    return columCells[rowIndex];
  }

  public void setDataValue(DChartDataIndexLabel[] newValue, int rowIndex, int columnIndex) {
    ensureLegalIndices(rowIndex, columnIndex);

    DChartDataIndexLabel[][] columCells = (DChartDataIndexLabel[][])getDataValues().get(columnIndex);
    // Writes into the column array held by the table, so a caller still holding that array sees
    // the change.
    columCells[rowIndex] = newValue;
  }
}
