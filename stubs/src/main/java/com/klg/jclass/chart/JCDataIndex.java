// Stand-in for JClass Chart (com.klg.jclass.chart.JCDataIndex): a point of a series, as found by a pick.
package com.klg.jclass.chart;

public class JCDataIndex {

  private final int point;
  private final ChartDataViewSeries series;
  private final Object object;
  private final int distance;

  public JCDataIndex(int point, ChartDataViewSeries series) {
    this(point, series, series == null ? null : series.getParent(), 0);
  }

  JCDataIndex(int point, ChartDataViewSeries series, Object object, int distance) {
    this.point = point;
    this.series = series;
    this.object = object;
    this.distance = distance;
  }

  public int getPoint() {
    return point;
  }

  public ChartDataViewSeries getSeries() {
    return series;
  }

  public ChartDataView getDataView() {
    return series == null ? null : series.getParent();
  }

  public int getSeriesIndex() {
    return series == null ? -1 : series.getParent().getSeriesIndex(series);
  }

  /** Pixel distance from the pick point to the point found. */
  public int getDistance() {
    return distance;
  }

  /** The data view or component that was picked. */
  public Object getObject() {
    return object;
  }
}
