// Stand-in for JClass Chart (com.klg.jclass.chart.ChartDataView): a data model shown on an x and a y axis in one chart type; paints its series plainly.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Arc2D;
import java.util.ArrayList;
import java.util.List;

public class ChartDataView {

  public static final int PLOT = 0;
  public static final int AREA = 8;
  public static final int BAR = 9;
  public static final int STACKING_BAR = 10;
  public static final int PIE = 11;
  public static final int STACKING_AREA = 12;

  /** Default series colours, used in turn. */
  private static final Color[] COLORS = { Color.red, Color.blue, Color.green.darker(), Color.orange,
      Color.magenta, Color.cyan.darker(), Color.pink, Color.gray, Color.yellow.darker(), Color.black };

  /** The chart that shows this view; set by the chart. */
  JCChart chart;

  private String name;
  private ChartDataModel dataSource;
  private double[][] xData = new double[0][];
  private double[][] yData = new double[0][];
  private JCAxis xAxis;
  private JCAxis yAxis;
  private int chartType = PLOT;
  private final List<ChartDataViewSeries> series = new ArrayList<ChartDataViewSeries>();
  private boolean visible = true;
  private boolean visibleInLegend = true;
  private boolean autoLabel;
  private boolean inverted;
  private Color outlineColor;
  private double holeValue = Double.MAX_VALUE;
  private int pickFocus;
  private Object chartFormat;

  public void setName(String name) {
    this.name = name;
  }

  public ChartDataModel getDataSource() {
    return dataSource;
  }

  /** Reads the data (and the hole value, if the model has one) from the model now. */
  public void setDataSource(ChartDataModel dataSource) {
    this.dataSource = dataSource;
    readData();
    repaint();
  }

  /** Takes a copy of the model's data; series objects and their styles are kept. */
  void readData() {
    int n = dataSource == null ? 0 : dataSource.getNumSeries();
    xData = new double[n][];
    yData = new double[n][];
    for (int s = 0; s < n; s++) {
      xData[s] = dataSource.getXSeries(s) == null ? new double[0] : dataSource.getXSeries(s);
      yData[s] = dataSource.getYSeries(s) == null ? new double[0] : dataSource.getYSeries(s);
    }
    if (dataSource instanceof HoleValueChartDataModel) {
      holeValue = ((HoleValueChartDataModel)dataSource).getHoleValue();
    }
    while (series.size() < n) {
      series.add(new ChartDataViewSeries(this, new JCChartStyle(COLORS[series.size() % COLORS.length])));
    }
  }

  double[] xValues(int s) {
    return s >= 0 && s < xData.length ? xData[s] : new double[0];
  }

  double[] yValues(int s) {
    return s >= 0 && s < yData.length ? yData[s] : new double[0];
  }

  public int getNumSeries() {
    return yData.length;
  }

  public ChartDataViewSeries getSeries(int index) {
    return index >= 0 && index < getNumSeries() ? series.get(index) : null;
  }

  /** The series of this view, in order. */
  public List<ChartDataViewSeries> getSeries() {
    return series.subList(0, getNumSeries());
  }

  /** Index of a series of this view, or -1. */
  public int getSeriesIndex(ChartDataViewSeries s) {
    return series.indexOf(s);
  }

  public JCChartStyle getChartStyle(int index) {
    ChartDataViewSeries s = getSeries(index);
    return s == null ? null : s.getStyle();
  }

  public JCAxis getXAxis() {
    return xAxis;
  }

  public JCAxis getYAxis() {
    return yAxis;
  }

  public void setXAxis(JCAxis xAxis) {
    this.xAxis = xAxis;
    orientAxes();
  }

  public void setYAxis(JCAxis yAxis) {
    this.yAxis = yAxis;
    orientAxes();
  }

  /** An inverted view runs its x axis upwards and its y axis across. */
  public void setInverted(boolean inverted) {
    this.inverted = inverted;
    orientAxes();
  }

  public boolean isInverted() {
    return inverted;
  }

  private void orientAxes() {
    if (xAxis != null) {
      xAxis.setVertical(inverted);
    }
    if (yAxis != null) {
      yAxis.setVertical(!inverted);
    }
  }

  public int getChartType() {
    return chartType;
  }

  public void setChartType(int chartType) {
    this.chartType = chartType;
    chartFormat = null;
    repaint();
  }

  /** A JCBarChartFormat for bar types, a JCAreaChartFormat for area types, else null. */
  public Object getChartFormat() {
    if (chartFormat == null) {
      if (isBarType()) {
        chartFormat = new JCBarChartFormat();
      } else if (chartType == AREA || chartType == STACKING_AREA) {
        chartFormat = new JCAreaChartFormat();
      }
    }
    return chartFormat;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
    repaint();
  }

  public boolean isVisibleInLegend() {
    return visibleInLegend;
  }

  public void setVisibleInLegend(boolean visibleInLegend) {
    this.visibleInLegend = visibleInLegend;
  }

  public boolean isAutoLabel() {
    return autoLabel;
  }

  /** With auto labels on, the chart shows the value of the point under the mouse as tool tip. */
  public void setAutoLabel(boolean autoLabel) {
    this.autoLabel = autoLabel;
  }

  public void setOutlineColor(Color outlineColor) {
    this.outlineColor = outlineColor;
  }

  public double getHoleValue() {
    return holeValue;
  }

  public void setHoleValue(double holeValue) {
    this.holeValue = holeValue;
  }

  public void setPickFocus(int pickFocus) {
    this.pickFocus = pickFocus;
  }

  void repaint() {
    if (chart != null) {
      chart.repaint();
    }
  }

  boolean isHole(double value) {
    return value == holeValue || Double.isNaN(value) || Double.isInfinite(value);
  }

  boolean isBarType() {
    return chartType == BAR || chartType == STACKING_BAR;
  }

  boolean startsAtZero() {
    return isBarType() || chartType == AREA || chartType == STACKING_AREA;
  }

  private boolean isStacked() {
    return chartType == STACKING_BAR || chartType == STACKING_AREA;
  }

  private boolean isHundredPercent() {
    Object format = getChartFormat();
    return format instanceof JCBarChartFormat ? ((JCBarChartFormat)format).hundredPercent
        : format instanceof JCAreaChartFormat && ((JCAreaChartFormat)format).hundredPercent;
  }

  /** The y value drawn for a point: summed over the series up to this one in stacked types. */
  double stackedY(int seriesIndex, int point) {
    double y = getSeries(seriesIndex).getY(point);
    if (!isStacked() || isHole(y)) {
      return y;
    }
    double sum = 0;
    double total = 0;
    for (int s = 0; s < getNumSeries(); s++) {
      double v = getSeries(s).getY(point);
      if (isHole(v) || !getSeries(s).isVisible()) {
        continue;
      }
      if (s <= seriesIndex) {
        sum += v;
      }
      total += Math.abs(v);
    }
    return isHundredPercent() ? (total == 0 ? 0 : 100 * sum / total) : sum;
  }

  /** Position of a data coordinate relative to the chart area. */
  private Point toArea(double x, double y) {
    if (xAxis == null || yAxis == null) {
      return new Point();
    }
    int px = xAxis.toPixel(x);
    int py = yAxis.toPixel(y);
    return xAxis.isVertical() ? new Point(py, px) : new Point(px, py);
  }

  private Point areaOrigin() {
    return chart == null || chart.getChartArea() == null ? new Point() : chart.getChartArea().getLocation();
  }

  /** Pixel position in the chart of a data coordinate. */
  public Point dataCoordToCoord(double x, double y) {
    Point p = toArea(x, y);
    Point o = areaOrigin();
    p.translate(o.x, o.y);
    return p;
  }

  /** Pixel position in the chart of a data point, or null if the point is a hole. */
  public Point dataIndexToCoord(JCDataIndex index) {
    if (index == null || index.getSeries() == null || index.getSeries().getParent() != this) {
      return null;
    }
    Point p = pointInArea(getSeriesIndex(index.getSeries()), index.getPoint());
    if (p != null) {
      Point o = areaOrigin();
      p.translate(o.x, o.y);
    }
    return p;
  }

  /** Where a point is drawn (for bars the middle of the bar's end), relative to the chart area. */
  Point pointInArea(int s, int i) {
    ChartDataViewSeries sv = getSeries(s);
    if (sv == null || i < 0 || i > sv.maxIndex() || isHole(sv.getY(i))) {
      return null;
    }
    if (isBarType()) {
      double[] r = barRange(s, i);
      return toArea((r[0] + r[1]) / 2, stackedY(s, i));
    }
    return toArea(sv.getX(i), stackedY(s, i));
  }

  private double spacing() {
    double spacing = Double.MAX_VALUE;
    ChartDataViewSeries first = getSeries(0);
    for (int i = 1; first != null && i <= first.maxIndex(); i++) {
      double d = Math.abs(first.getX(i) - first.getX(i - 1));
      if (d > 0) {
        spacing = Math.min(spacing, d);
      }
    }
    return spacing == Double.MAX_VALUE ? 1 : spacing;
  }

  /** x range in data units of the bar of series s at point i. */
  private double[] barRange(int s, int i) {
    JCBarChartFormat format = (JCBarChartFormat)getChartFormat();
    double cluster = spacing() * format.clusterWidth / 100.0;
    int visibleCount = 0;
    int slot = 0;
    for (int k = 0; k < getNumSeries(); k++) {
      if (getSeries(k).isVisible()) {
        if (k < s) {
          slot++;
        }
        visibleCount++;
      }
    }
    double x = getSeries(s).getX(i);
    if (chartType == STACKING_BAR) {
      return new double[] { x - cluster / 2, x + cluster / 2 };
    }
    double width = cluster / Math.max(1, visibleCount);
    double start = x - cluster / 2 + slot * width;
    return new double[] { start, start + width };
  }

  private double baseline() {
    double lo = yAxis.getMin();
    double hi = yAxis.getMax();
    return Math.max(lo, Math.min(0, hi));
  }

  /** Paints every visible series in its style, on a graphics in chart area coordinates. */
  void paint(Graphics2D g, Rectangle plot) {
    if (!visible || xAxis == null || yAxis == null || dataSource == null) {
      return;
    }
    int n = getNumSeries();
    if (chartType == PIE) {
      paintPies(g, plot, n);
      return;
    }
    // stacked and area series are drawn last to first so the first ends up in front
    for (int s = n - 1; s >= 0; s--) {
      ChartDataViewSeries sv = getSeries(s);
      if (!sv.isVisible()) {
        continue;
      }
      JCChartStyle style = sv.getStyle();
      if (isBarType()) {
        paintBars(g, s, style);
      } else if (chartType == AREA || chartType == STACKING_AREA) {
        paintArea(g, s, style);
      } else {
        Point last = null;
        for (int i = 0; i <= sv.maxIndex(); i++) {
          Point p = pointInArea(s, i);
          if (p != null && last != null && chartType == PLOT) {
            style.getLineStyle().draw(g, last.x, last.y, p.x, p.y);
          }
          if (p != null) {
            style.getSymbolStyle().draw(g, p.x, p.y);
          }
          last = p;
        }
      }
    }
  }

  private void fill(Graphics2D g, Shape shape, JCChartStyle style) {
    Paint paint = style.getFillStyle().makeFillPaint();
    if (paint != null) {
      g.setPaint(paint);
      g.fill(shape);
    }
    if (outlineColor != null) {
      g.setColor(outlineColor);
      g.draw(shape);
    }
  }

  private void paintBars(Graphics2D g, int s, JCChartStyle style) {
    ChartDataViewSeries sv = getSeries(s);
    for (int i = 0; i <= sv.maxIndex(); i++) {
      double y = sv.getY(i);
      if (isHole(y)) {
        continue;
      }
      double[] r = barRange(s, i);
      double top = stackedY(s, i);
      double bottom = chartType == STACKING_BAR ? stackedBelow(s, i) : baseline();
      Point a = toArea(r[0], bottom);
      Point b = toArea(r[1], top);
      Rectangle bar = new Rectangle(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(1, Math.abs(a.x - b.x)),
          Math.max(1, Math.abs(a.y - b.y)));
      fill(g, bar, style);
    }
  }

  private double stackedBelow(int s, int i) {
    for (int k = s - 1; k >= 0; k--) {
      if (getSeries(k).isVisible() && !isHole(getSeries(k).getY(i))) {
        return stackedY(k, i);
      }
    }
    return 0;
  }

  private void paintArea(Graphics2D g, int s, JCChartStyle style) {
    ChartDataViewSeries sv = getSeries(s);
    Polygon polygon = new Polygon();
    List<Point> lower = new ArrayList<Point>();
    for (int i = 0; i <= sv.maxIndex(); i++) {
      if (isHole(sv.getY(i))) {
        continue;
      }
      Point p = toArea(sv.getX(i), stackedY(s, i));
      polygon.addPoint(p.x, p.y);
      lower.add(toArea(sv.getX(i), chartType == STACKING_AREA ? stackedBelow(s, i) : baseline()));
    }
    for (int k = lower.size() - 1; k >= 0; k--) {
      polygon.addPoint(lower.get(k).x, lower.get(k).y);
    }
    fill(g, polygon, style);
  }

  /** One series: one pie with a slice per point. Else one pie per point, side by side; each visible series is a slice. */
  private void paintPies(Graphics2D g, Rectangle plot, int n) {
    ChartDataViewSeries first = getSeries(0);
    if (n == 1) {
      paintSeriesPie(g, plot, first);
      return;
    }
    int pies = first == null ? 0 : first.maxIndex() + 1;
    for (int i = 0; i < pies; i++) {
      double total = 0;
      for (int s = 0; s < n; s++) {
        double v = getSeries(s).getY(i);
        total += getSeries(s).isVisible() && !isHole(v) ? Math.abs(v) : 0;
      }
      int cell = plot.width / pies;
      int d = Math.max(1, Math.min(cell, plot.height) - 10);
      int x = plot.x + i * cell + (cell - d) / 2;
      int y = plot.y + (plot.height - d) / 2;
      double angle = 90;
      for (int s = 0; s < n && total > 0; s++) {
        double v = getSeries(s).getY(i);
        if (!getSeries(s).isVisible() || isHole(v)) {
          continue;
        }
        double extent = 360 * Math.abs(v) / total;
        fill(g, new Arc2D.Double(x, y, d, d, angle, extent, Arc2D.PIE),
            getSeries(s).getStyle());
        angle += extent;
      }
    }
  }

  /** One pie over the plot; each point a slice sized by its value, in the series colour turned round the colour wheel. */
  private void paintSeriesPie(Graphics2D g, Rectangle plot, ChartDataViewSeries series) {
    int points = series.maxIndex() + 1;
    double total = 0;
    for (int i = 0; i < points; i++) {
      total += isHole(series.getY(i)) ? 0 : Math.abs(series.getY(i));
    }
    int d = Math.max(1, Math.min(plot.width, plot.height) - 10);
    int x = plot.x + (plot.width - d) / 2;
    int y = plot.y + (plot.height - d) / 2;
    Color color = series.getStyle().getFillColor() == null ? Color.blue : series.getStyle().getFillColor();
    float[] hsb = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
    double angle = 90;
    for (int i = 0; i < points && total > 0 && series.isVisible(); i++) {
      double v = series.getY(i);
      if (isHole(v)) {
        continue;
      }
      double extent = 360 * Math.abs(v) / total;
      JCChartStyle slice = new JCChartStyle(Color.getHSBColor(hsb[0] + (float) i / points, Math.max(hsb[1], 0.5f),
          Math.max(hsb[2], 0.5f)));
      fill(g, new Arc2D.Double(x, y, d, d, angle, extent, Arc2D.PIE), slice);
      angle += extent;
    }
  }
}
