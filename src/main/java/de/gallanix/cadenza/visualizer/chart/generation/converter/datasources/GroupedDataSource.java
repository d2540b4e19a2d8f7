/*
 * Exposes a table as a grid whose rows and columns are the index values held by an UrbildIndex2d.
 * setTableRowIndex links each grid cell to at most one table row, and cells never linked keep -1
 * and read as holes. The value, min/max and row interval readers all go through that cell-to-row
 * mapping and read the table columns named in ValueTableColumnOptions, where a column index of -1
 * marks an absent column. Row index values, and so row series descriptions, pass through a
 * Transformer that is the identity until it is replaced.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DMinMaxValueDataSource;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.NOPTransformer;

public class GroupedDataSource extends AbstractDataSource implements DMinMaxValueDataSource, DIntervalDataSource {

  private final UrbildIndex2d urbildIndex;
  /**
   * Indexed by grid row then grid column; each entry is a table row index or -1 for an empty cell.
   */
  private final int[][] tableRowIndices;
  private final ValueTableColumnOptions options;
  private Transformer rowIndexTransformer;

  public GroupedDataSource(TableModel tableModel, UrbildIndex2d urbildIndex, ValueTableColumnOptions options) {
    super(tableModel);
    Ensure.ensureArgumentNotNull(urbildIndex);
    Ensure.ensureArgumentNotNull(options);
    this.urbildIndex = urbildIndex;
    this.options = options;
    this.rowIndexTransformer = NOPTransformer.INSTANCE;
    // New int arrays are filled with 0, so this -1 fill is needed; without it every unset cell
    // would read table row 0.
    tableRowIndices = new int[urbildIndex.getRowCount()][urbildIndex.getColumnCount()];
    for (int rowIndex = 0; rowIndex < urbildIndex.getRowCount(); rowIndex++) {
      for (int columnIndex = 0; columnIndex < urbildIndex.getColumnCount(); columnIndex++) {
        tableRowIndices[rowIndex][columnIndex] = -1;
      }
    }
  }

  @Override
  public int getDataRowCount() {
    return urbildIndex.getRowCount();
  }

  @Override
  public int getDataColumnCount() {
    return urbildIndex.getColumnCount();
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    final int tableRowIndex = tableRowIndices[rowIndex][columnIndex];
    // An unmapped cell yields the hole value without touching the table.
    if (tableRowIndex == -1)
      return getHoleValue();
    // A cast that fails throws ClassCastException for non-numeric values, unlike TableColumnsDataSource,
    // which logs them.
    final Number value = (Number) getTableModel().getValueAt(tableRowIndex, options.getValueColumnIndex());
    // A mapped row whose value cell is null is also reported as a hole.
    return value == null ? getHoleValue() : value.doubleValue();
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    // The transformed value also becomes the row series description through
    // getRowSeriesDescription.
    return this.rowIndexTransformer.transform(urbildIndex.getRowIndexValue(rowIndex));
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return urbildIndex.getColumnIndexValue(columnIndex);
  }

  @Override
  public String getColumnSeriesDescription(int columnIndex) {
    return ObjectUtilities.toString(getColumnIndexValue(columnIndex));
  }

  @Override
  public void setColumnSeriesDescription(int columnIndex, String description) {
    // not supported
  }

  @Override
  public String getRowSeriesDescription(int rowIndex) {
    return ObjectUtilities.toString(getRowIndexValue(rowIndex));
  }

  @Override
  public void setRowSeriesDescription(int rowIndex, String description) {
    // not supported
  }

  @Override
  public boolean hasMinMaxDataAt(int rowIndex, int columnIndex) {
    // True only when both start and end columns are configured (not -1), the cell is mapped, and
    // both table values are non-null.
    return getOptionalTableValue(rowIndex, columnIndex, options.getValueStartColumnIndex()) != null
        && getOptionalTableValue(rowIndex, columnIndex, options.getValueEndColumnIndex()) != null;
  }

  /**
   * Returns null either when the column is absent (-1) or when the cell has no table row; callers
   * cannot tell the two apart.
   */
  private Object getOptionalTableValue(int rowIndex, int columnIndex, int tableColumnIndex) {
    if (tableColumnIndex == -1) {
      return null;
    }
    final int tableRowIndex = tableRowIndices[rowIndex][columnIndex];
    if (tableRowIndex == -1) {
      return null;
    }
    return getTableModel().getValueAt(tableRowIndex, tableColumnIndex);
  }

  @Override
  public double getMinValueAt(int rowIndex, int columnIndex) {
    // Casts and unboxes without a null check, so it relies on hasMinMaxDataAt having returned true
    // for this cell.
    final Number value = (Number) getOptionalTableValue(rowIndex, columnIndex, options.getValueStartColumnIndex());
    return value.doubleValue();
  }

  @Override
  public double getMaxValueAt(int rowIndex, int columnIndex) {
    final Number value = (Number) getOptionalTableValue(rowIndex, columnIndex, options.getValueEndColumnIndex());
    return value.doubleValue();
  }

  /**
   * Example: with urbild rows {"A","B"} and columns {"x","y"}, setTableRowIndex("B","y",7) stores
   * 7 at [1][1], and getDataValueAt(1,1) then reads table row 7. A second call for the same cell
   * overwrites the first.
   */
  public void setTableRowIndex(Object rowIndexValue, Object columnIndexValue, int tableRowIndex) {
    final int rowIndex = urbildIndex.getRowIndex(rowIndexValue);
    final int columnIndex = urbildIndex.getColumnIndex(columnIndexValue);
    if (rowIndex == -1 || columnIndex == -1)
      throw new IllegalArgumentException("No such row and/or column index: " + rowIndexValue + " " + columnIndexValue);
    tableRowIndices[rowIndex][columnIndex] = tableRowIndex;
  }

  @Override
  public boolean hasColumnIntervalDataAt(int columnIndex) {
    return false;
  }

  @Override
  public Object getColumnIntervalStartValueAt(int rowIndex, int columnIndex) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getColumnIntervalEndValueAt(int rowIndex, int columnIndex) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean hasRowIntervalDataAt(int rowIndex) {
    // Depends only on the configured columns, not on rowIndex; single cells can still return null
    // from the interval getters when unmapped.
    return options.getRowIndexValueStartColumnIndex() != -1
        && options.getRowIndexValueEndColumnIndex() != -1;
  }

  @Override
  public Object getRowIntervalStartValueAt(int rowIndex, int columnIndex) {
    return getOptionalTableValue(rowIndex, columnIndex, options.getRowIndexValueStartColumnIndex());
  }

  @Override
  public Object getRowIntervalEndValueAt(int rowIndex, int columnIndex) {
    return getOptionalTableValue(rowIndex, columnIndex, options.getRowIndexValueEndColumnIndex());
  }

  public void setRowIndexTransformer(Transformer rowIndexTransformer) {
    this.rowIndexTransformer = rowIndexTransformer;
  }
}
