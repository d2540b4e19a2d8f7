/*
 * Immutable pair of table column indices marking where an interval starts and where it ends.
 * DataSourceFactory hands it to XColumnDataSource, and neither index is checked for validity.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

public class IntervalTableColumnIndices {

  private final int intervalEndColumnIndex;
  private final int intervalStartColumnIndex;

  public IntervalTableColumnIndices(int intervalStartColumnIndex, int intervalEndColumnIndex) {
    this.intervalStartColumnIndex = intervalStartColumnIndex;
    this.intervalEndColumnIndex = intervalEndColumnIndex;
  }

  public int getIntervalEndColumnIndex() {
    return intervalEndColumnIndex;
  }

  public int getIntervalStartColumnIndex() {
    return intervalStartColumnIndex;
  }
}
