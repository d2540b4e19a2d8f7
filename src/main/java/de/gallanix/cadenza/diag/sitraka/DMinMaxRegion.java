/*
 * Reads min and max values for one series from a DDataManager in one orthogonal direction. A
 * region may pin a value index, so that every x reads the same data point. It may separately limit
 * itself to a single x position. Both indices use -1 for unset.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.datasource.DDataManager;

public class DMinMaxRegion {

  private int seriesIndex;
  private ChartDataViewSeries sitrakaSeries;
  private DOrthogonalDirection orthogonalDirection;
  private DDataManager dataManager;
  /**
   * The four-argument constructor leaves both indices at -1, so every lookup uses the x passed in.
   */
  private int valueDataPointIndex = -1;
  private int dataPointIndex = -1;

  public DMinMaxRegion(int seriesIndex, int valueDataPointIndex, int dataPointIndex, ChartDataViewSeries sitrakaSeries, DOrthogonalDirection orthogonalDirection, DDataManager dataManager) {
    this.valueDataPointIndex = valueDataPointIndex;
    this.seriesIndex = seriesIndex;
    this.dataPointIndex = dataPointIndex;
    this.sitrakaSeries = sitrakaSeries;
    this.orthogonalDirection = orthogonalDirection;
    this.dataManager = dataManager;
  }

  public DMinMaxRegion(int seriesIndex, ChartDataViewSeries sitrakaSeries, DOrthogonalDirection orthogonalDirection, DDataManager dataManager) {
    this.seriesIndex = seriesIndex;
    this.sitrakaSeries = sitrakaSeries;
    this.orthogonalDirection = orthogonalDirection;
    this.dataManager = dataManager;
  }

  public boolean hasDataPointIndex() {
    return valueDataPointIndex != -1;
  }

  /**
   * Returns the pinned value index, not the point index field.
   */
  public int getDataPointIndex() {
    return valueDataPointIndex;
  }

  public int getSeriesIndex() {
    return seriesIndex;
  }

  public ChartDataViewSeries getSitrakaSeries() {
    return sitrakaSeries;
  }

  public DOrthogonalDirection getOrthogonalDirection() {
    return orthogonalDirection;
  }

  public DDataManager getDataManager() {
    return dataManager;
  }

  /**
   * Example: with value index 3 and point index 5, hasDataFor(5) asks the manager about index 3,
   * while hasDataFor(4) is false. With both indices unset, hasDataFor(x) asks about x itself.
   */
  public boolean hasDataFor(int x) {
    int valuePointIndex = hasDataPointIndex() ? getDataPointIndex() : x;
    int pointIndex = dataPointIndex > -1 ? dataPointIndex : x;
    return pointIndex == x && getDataManager().hasMinMaxDataAt(valuePointIndex, getSeriesIndex(), getOrthogonalDirection());
  }

  /**
   * Reads at the pinned value index when one is set, else at x. The point index is not consulted
   * here, so only hasDataFor limits the region to one x.
   */
  public double getMaxValue(int x) {
    int pointIndex = hasDataPointIndex() ? getDataPointIndex() : x;
    return getDataManager().getMaxValueAt(pointIndex, getSeriesIndex(), getOrthogonalDirection());
  }

  public double getMinValue(int x) {
    int pointIndex = hasDataPointIndex() ? getDataPointIndex() : x;
    return getDataManager().getMinValueAt(pointIndex, getSeriesIndex(), getOrthogonalDirection());
  }

}
