/*
 * Holds the allowed row and column index values of a grouped chart as two arrays. It translates
 * between values and positions by linear search and answers whether a value pair lies in the grid.
 * The arrays are stored as given and returned by the getters, so later changes by the caller show
 * through.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import net.gallanix.commons.core.util.Ensure;

public class UrbildIndex2d {

  private Object[] rowIndexValues;
  private Object[] columnIndexValues;

  public UrbildIndex2d(Object[] rowIndexValues, Object[] columnIndexValues) {
    Ensure.ensureArgumentNotNull(rowIndexValues);
    Ensure.ensureArgumentNotNull(columnIndexValues);
    this.rowIndexValues = rowIndexValues;
    this.columnIndexValues = columnIndexValues;
  }

  public Object[] getRowIndexValues() {
    return rowIndexValues;
  }

  public Object[] getColumnIndexValues() {
    return columnIndexValues;
  }

  public int getRowCount() {
    return rowIndexValues.length;
  }

  public int getColumnCount() {
    return columnIndexValues.length;
  }

  public Object getRowIndexValue(int rowIndex) {
    return rowIndexValues[rowIndex];
  }

  public Object getColumnIndexValue(int columnIndex) {
    return columnIndexValues[columnIndex];
  }

  public int getRowIndex(Object rowIndexValue) {
    return getIndex(getRowIndexValues(), rowIndexValue);
  }

  public int getColumnIndex(Object columnIndexValue) {
    return getIndex(getColumnIndexValues(), columnIndexValue);
  }

  /**
   * Returns the first match, so a duplicate value always resolves to its earliest position, and
   * returns -1 when the value is absent. Each lookup costs one pass over the array.
   */
  private int getIndex(Object[] objects, Object value) {
    for (int i = 0; i < objects.length; i++) {
      // index values may contain null entries
      if (objects[i] == null ? value == null : objects[i].equals(value)) {
        return i;
      }
    }
    return -1;
  }

  public boolean contains(Object rowIndexValue, Object columnIndexValue) {
    return getRowIndex(rowIndexValue) != -1 && getColumnIndex(columnIndexValue) != -1;
  }
}
