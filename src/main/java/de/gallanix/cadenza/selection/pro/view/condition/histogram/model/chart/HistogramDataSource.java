/*
 * Adapts a value histogram to a chart data source with four rows per segment and two columns.
 * Column 0 holds every segment count. Column 1 repeats a segment's count only where the optional
 * selection intersects that segment, and is 0 elsewhere. getDataValueAt and getRowIndexValue share
 * the same row layout, with row / 4 as the segment index and row % 4 as the corner.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart;

import de.gallanix.cadenza.diag.datasource.AbstractDDataSource;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IValueHistogram;
import de.gallanix.lib.interval.model.IValueInterval;

import net.gallanix.commons.core.util.Ensure;

public class HistogramDataSource extends AbstractDDataSource {

  private final IValueHistogram histogram;
  private final IValueInterval selection;

  public HistogramDataSource(IValueHistogram histogram, IValueInterval selection) {
    Ensure.ensureArgumentNotNull(histogram);
    this.histogram = histogram;
    // The selection may be null; in that case column 1 is 0 in every row.
    this.selection = selection;
  }

  @Override
  public int getDataRowCount() {
    // Example: 3 segments give 12 rows; rows 8 to 11 belong to segment 2.
    return 4 * histogram.getSegmentCount();
  }

  @Override
  public int getDataColumnCount() {
    return 2;
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    // For a segment spanning [10, 20] with count 5, rows 0 to 3 give the points (10, 0), (10, 5),
    // (20, 5) and (20, 0) together with getRowIndexValue. The first and last rows return the
    // series to zero.
    switch (rowIndex % 4) {
      case 0:
      case 3: // Make the chart be on 0
        return 0f;
      default:
        int intervalIndex = rowIndex / 4;
        if (columnIndex == 0) {
          return getHistogramValue(intervalIndex);
        }
        // A segment counts as selected as soon as the selection intersects it, even partly.
        if (selection != null && selection.intersects(histogram.getSegment(intervalIndex).getInterval())) {
          return getHistogramValue(intervalIndex);
        }
        return 0f;
    }
  }

  private double getHistogramValue(int intervalIndex) {
    return histogram.getSegment(intervalIndex).getCount();
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    int intervalIndex = rowIndex / 4;
    // Rows 0 and 1 use the segment's left value; rows 2 and 3 use its right value.
    switch (rowIndex % 4) {
      case 0:
      case 1:
        return histogram.getSegment(intervalIndex).getInterval().getLeftValue();
      default:
        return histogram.getSegment(intervalIndex).getInterval().getRightValue();
    }
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return ""; //$NON-NLS-1$
  }
}
