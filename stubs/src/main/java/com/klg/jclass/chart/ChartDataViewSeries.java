// Stand-in for JClass Chart (com.klg.jclass.chart.ChartDataViewSeries): one series of a data view, with its style and label.
package com.klg.jclass.chart;

public class ChartDataViewSeries {

  private final ChartDataView parent;
  private final JCChartStyle style;
  private String label;
  private boolean visible = true;
  private boolean visibleInLegend = true;

  ChartDataViewSeries(ChartDataView parent, JCChartStyle style) {
    this.parent = parent;
    this.style = style;
  }

  public ChartDataView getParent() {
    return parent;
  }

  public JCChartStyle getStyle() {
    return style;
  }

  private double[] values(boolean x) {
    int index = parent.getSeriesIndex(this);
    return x ? parent.xValues(index) : parent.yValues(index);
  }

  /** The x value of a point; without x values the point index is the x value. */
  public double getX(int point) {
    double[] x = values(true);
    return point < x.length ? x[point] : point;
  }

  public double getY(int point) {
    double[] y = values(false);
    return point < y.length ? y[point] : parent.getHoleValue();
  }

  public int maxXIndex() {
    return values(true).length - 1;
  }

  public int maxYIndex() {
    return values(false).length - 1;
  }

  /** Index of the last point that has a y value. */
  public int maxIndex() {
    return maxYIndex();
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    parent.repaint();
  }

  public boolean isVisibleInLegend() {
    return visibleInLegend;
  }

  public void setVisibleInLegend(boolean visibleInLegend) {
    this.visibleInLegend = visibleInLegend;
  }
}
