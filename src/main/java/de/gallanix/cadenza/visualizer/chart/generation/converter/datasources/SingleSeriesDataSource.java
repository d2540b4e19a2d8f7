/*
 * Presents a table as one chart series: each table row is a data row, there is exactly one data
 * column, and that column's index value is the fixed series description. The main value, optional
 * min/max values, row interval bounds and a per-point label are each read from a column named in
 * ValueTableColumnOptions, where -1 means the column is absent. Row index values come from the
 * urbild column and pass through a replaceable transformer, which starts as a no-op.
 * DataSourceFactory builds one of these per group, over a table wrapper that holds only that
 * group's rows.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.datasource.DDataIndexLabelDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DMinMaxValueDataSource;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.NOPTransformer;

public class SingleSeriesDataSource extends AbstractDataSource
    implements DMinMaxValueDataSource, DIntervalDataSource, DDataIndexLabelDataSource {

  private final ValueTableColumnOptions options;
  private final int urbildColumnIndex;
  private final Object seriesDescription;
  private Transformer rowIndexTransformer;

  public SingleSeriesDataSource(
      TableModel table,
      int urbildColumnIndex,
      ValueTableColumnOptions options,
      Object seriesDescription) {
    super(table);
    // Options are required because every value lookup reads a column index from them. The series
    // description may be null, which String.valueOf turns into "null".
    Ensure.ensureArgumentNotNull(options);
    this.urbildColumnIndex = urbildColumnIndex;
    this.options = options;
    this.seriesDescription = seriesDescription;
    this.rowIndexTransformer = NOPTransformer.INSTANCE;
  }

  @Override
  public int getDataRowCount() {
    return getTableModel().getRowCount();
  }

  @Override
  public int getDataColumnCount() {
    return 1;
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    // columnIndex is ignored because there is only one data column. A null cell becomes the hole
    // value, and a cell that is not a Number fails the cast.
    Number value = (Number) getTableModel().getValueAt(rowIndex, options.getValueColumnIndex());
    return value == null ? getHoleValue() : value.doubleValue();
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    // The transformer is applied on every read, so a newly set transformer affects all later
    // reads. With DateFormatTransformer, a Date becomes a formatted string.
    return rowIndexTransformer.transform(getTableModel().getValueAt(rowIndex, urbildColumnIndex));
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return seriesDescription;
  }

  @Override
  public String getColumnSeriesDescription(int columnIndex) {
    return String.valueOf(seriesDescription);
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
    // Both the start and end columns must be configured and non-null in this row. getMinValueAt
    // and getMaxValueAt read those cells without a null check, so callers test this first.
    return getOptionalTableValue(rowIndex, options.getValueStartColumnIndex()) != null
        && getOptionalTableValue(rowIndex, options.getValueEndColumnIndex()) != null;
  }

  private Object getOptionalTableValue(int rowIndex, int tableColumnIndex) {
    // -1 is the options' marker for an unset column; it is turned into null so callers treat it
    // like an empty cell.
    if (tableColumnIndex == -1) {
      return null;
    }
    return getTableModel().getValueAt(rowIndex, tableColumnIndex);
  }

  @Override
  public double getMinValueAt(int rowIndex, int columnIndex) {
    Number value = (Number) getOptionalTableValue(rowIndex, options.getValueStartColumnIndex());
    return value.doubleValue();
  }

  @Override
  public double getMaxValueAt(int rowIndex, int columnIndex) {
    Number value = (Number) getOptionalTableValue(rowIndex, options.getValueEndColumnIndex());
    return value.doubleValue();
  }

  @Override
  public boolean hasColumnIntervalDataAt(int columnIndex) {
    // Only row intervals are offered, and the column interval getters throw.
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
    // Depends only on configuration, not on the row, so the interval getters can still return null
    // for empty cells.
    return options.getRowIndexValueStartColumnIndex() != -1
        && options.getRowIndexValueEndColumnIndex() != -1;
  }

  @Override
  public Object getRowIntervalStartValueAt(int rowIndex, int columnIndex) {
    return getOptionalTableValue(rowIndex, options.getRowIndexValueStartColumnIndex());
  }

  @Override
  public Object getRowIntervalEndValueAt(int rowIndex, int columnIndex) {
    return getOptionalTableValue(rowIndex, options.getRowIndexValueEndColumnIndex());
  }

  @Override
  public DChartDataIndexLabel[] getChartDataIndexLabelsAt(int rowIndex, int columnIndex) {
    // Returns no label when the description column is unset or the cell is null. Otherwise it
    // returns one label carrying the cell text, anchored south-east.
    Object value = getOptionalTableValue(rowIndex, options.getDescriptionColumnIndex());
    if (value == null) {
      return null;
    }
    DChartDataIndexLabel label = new DChartDataIndexLabel(String.valueOf(value), rowIndex, columnIndex);
    label.getProperties().setAnchor(DPosition.SOUTHEAST);
    return new DChartDataIndexLabel[] { label };
  }

  public void setRowIndexTransformer(Transformer rowIndexTransformer) {
    this.rowIndexTransformer = rowIndexTransformer;
  }
}
