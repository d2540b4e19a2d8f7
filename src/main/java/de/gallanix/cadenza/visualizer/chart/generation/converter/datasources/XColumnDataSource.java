/*
 * A TableColumnsDataSource whose row index values are read from one x column of the table, passed
 * through a Transformer that is the identity until it is replaced. The row index provider handed
 * to the superclass always throws, so getRowIndexValue here must not delegate to super. When
 * interval column indices are given, each row's interval start and end are read straight from
 * those two table columns. Column intervals are never offered.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IRowIndexValueProvider;

import javax.swing.table.TableModel;

import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.functors.NOPTransformer;

public final class XColumnDataSource extends TableColumnsDataSource implements DIntervalDataSource {

  private final IntervalTableColumnIndices intervalTableColumnIndices;
  private final int xColumnIndex;
  /**
   * Separate from GroupedDataSource's transformer; it applies only to values read from the x
   * column.
   */
  private Transformer rowIndexTransformer = NOPTransformer.INSTANCE;

  public XColumnDataSource(TableModel table, int xColumnIndex, int[] yColumnIndices, String[] columnSeriesDescriptions,
                     IntervalTableColumnIndices intervalTableColumnIndices) {
    // This provider is reachable only through the superclass getRowIndexValue, which this class
    // overrides.
    super(table, yColumnIndices, columnSeriesDescriptions, new IRowIndexValueProvider() {
      public Object getRowIndexValue(int rowIndex, int rowCount) {
        // not used, row index values are read from the x column
        throw new UnsupportedOperationException();
      }
    });
    this.xColumnIndex = xColumnIndex;
    this.intervalTableColumnIndices = intervalTableColumnIndices;
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    return rowIndexTransformer.transform(getTableModel().getValueAt(rowIndex, xColumnIndex));
  }

  @Override
  public boolean hasColumnIntervalDataAt(int columnIndex) {
    return false;
  }

  @Override
  public boolean hasRowIntervalDataAt(int rowIndex) {
    // Null interval indices disable row intervals for every row; the interval getters below assume
    // this returned true.
    return intervalTableColumnIndices != null;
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
  public Object getRowIntervalStartValueAt(int rowIndex, int columnIndex) {
    // columnIndex is ignored: all series share the row's interval from the same table column.
    return getTableModel().getValueAt(rowIndex, intervalTableColumnIndices.getIntervalStartColumnIndex());
  }

  @Override
  public Object getRowIntervalEndValueAt(int rowIndex, int columnIndex) {
    return getTableModel().getValueAt(rowIndex, intervalTableColumnIndices.getIntervalEndColumnIndex());
  }

  public void setRowIndexTransformer(Transformer rowIndexTransformer) {
    this.rowIndexTransformer = rowIndexTransformer;
  }
}
