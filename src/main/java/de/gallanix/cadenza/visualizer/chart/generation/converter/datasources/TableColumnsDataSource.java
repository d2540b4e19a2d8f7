/*
 * Presents selected table columns as data columns. Every table row is one data row, and the table
 * column name is the column index value. Cell values are read as numbers: null or non-numeric
 * cells come back as the hole value, and non-numeric ones are logged. Row index values come from
 * an IRowIndexValueProvider, which is given the row index and the row count. Row series
 * descriptions are fixed 1-based row numbers. Column series descriptions are kept in an array that
 * can be edited.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference.TableModelGeoReference;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IRowIndexValueProvider;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import javax.swing.table.TableModel;

public class TableColumnsDataSource extends AbstractDataSource {

  private final static Logger logger = Logging.getLogger(TableColumnsDataSource.class);
  private String[] columnSeriesDescriptions;
  /**
   * Maps data column to table column: with {3, 5}, data column 1 reads table column 5.
   */
  private int[] yColumnIndices;
  private final IRowIndexValueProvider rowIndexValueProvider;

  public TableColumnsDataSource(TableModel table, int[] yColumnIndices, String[] columnSeriesDescriptions,
                     IRowIndexValueProvider rowIndexValueProvider) {
    super(table);
    this.yColumnIndices = yColumnIndices;
    // The caller's array is stored, not copied, so setColumnSeriesDescription writes into it.
    this.columnSeriesDescriptions = columnSeriesDescriptions;
    this.rowIndexValueProvider = rowIndexValueProvider;
  }

  public void setGeoCoordinateColumns(int eastColumnIndex, int northColumnIndex) {
    // Replaces the default NullGeoReference, so geo queries then read east and north coordinates
    // from these table columns.
    setGeoReference(new TableModelGeoReference(getTableModel(), eastColumnIndex, northColumnIndex));
  }

  @Override
  public int getDataRowCount() {
    return getTableModel().getRowCount();
  }

  @Override
  public int getDataColumnCount() {
    return yColumnIndices.length;
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    final int mappedColumnIndex = yColumnIndices[columnIndex];
    final Object value = getTableModel().getValueAt(rowIndex, mappedColumnIndex);
    if (value == null) {
      return getHoleValue();
    }
    if (!(value instanceof Number)) {
      // Logged on every read of such a cell, not once per column.
      logger.error("data value is not a number: '" + value + "', " + value.getClass());
      return getHoleValue();
    }
    return ((Number) value).doubleValue();
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    return rowIndexValueProvider.getRowIndexValue(rowIndex, getDataRowCount());
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return getTableModel().getColumnName(yColumnIndices[columnIndex]);
  }

  @Override
  public String getColumnSeriesDescription(int columnIndex) {
    return columnSeriesDescriptions[columnIndex];
  }

  @Override
  public void setColumnSeriesDescription(int columnIndex, String description) {
    columnSeriesDescriptions[columnIndex] = description;
  }

  @Override
  public String getRowSeriesDescription(int rowIndex) {
    // Example: data row 0 is described as "1", row 4 as "5".
    return String.valueOf(rowIndex + 1);
  }

  @Override
  public void setRowSeriesDescription(int rowIndex, String description) {
    throw new UnsupportedOperationException();
  }
}
