/*
 * Holds the table column indices that a value data source reads. The value column is required and
 * fixed at construction. Optional columns cover min and max values, row index interval bounds and
 * point descriptions. Each optional index starts as -1, which readers such as
 * SingleSeriesDataSource treat as unset, and setting -1 again clears it. Indices are not
 * range-checked.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

public class ValueTableColumnOptions {

  private final int valueColumnIndex;
  /**
   * Start and end are read as a pair: min/max data exists only when both are set and both cells
   * are non-null.
   */
  private int valueStartColumnIndex = -1;
  private int valueEndColumnIndex = -1;
  private int rowIndexValueStartColumnIndex = -1;
  private int rowIndexValueEndColumnIndex = -1;
  private int descriptionColumnIndex = -1;

  public ValueTableColumnOptions(int valueColumnIndex) {
    this.valueColumnIndex = valueColumnIndex;
  }

  public int getValueColumnIndex() {
    return valueColumnIndex;
  }

  public void setValueStartColumnIndex(int valueStartColumnIndex) {
    this.valueStartColumnIndex = valueStartColumnIndex;
  }

  public void setValueEndColumnIndex(int valueEndColumnIndex) {
    this.valueEndColumnIndex = valueEndColumnIndex;
  }

  public int getValueStartColumnIndex() {
    return valueStartColumnIndex;
  }

  public int getValueEndColumnIndex() {
    return valueEndColumnIndex;
  }

  public void setRowIndexValueStartColumnIndex(int rowIndexValueStartColumnIndex) {
    this.rowIndexValueStartColumnIndex = rowIndexValueStartColumnIndex;
  }

  public int getRowIndexValueStartColumnIndex() {
    return rowIndexValueStartColumnIndex;
  }

  public void setRowIndexValueEndColumnIndex(int rowIndexValueEndColumnIndex) {
    this.rowIndexValueEndColumnIndex = rowIndexValueEndColumnIndex;
  }

  public int getRowIndexValueEndColumnIndex() {
    return rowIndexValueEndColumnIndex;
  }

  public void setDescriptionColumnIndex(int descriptionColumnIndex) {
    this.descriptionColumnIndex = descriptionColumnIndex;
  }

  public int getDescriptionColumnIndex() {
    return descriptionColumnIndex;
  }
}
