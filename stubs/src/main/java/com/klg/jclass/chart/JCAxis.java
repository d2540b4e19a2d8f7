// Stand-in for JClass Chart (com.klg.jclass.chart.JCAxis): range, scale, annotation and look of a 2D chart axis.
package com.klg.jclass.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

public class JCAxis {

  public static final int VALUE = 0;
  public static final int VALUE_LABELS = 1;
  public static final int TIME_LABELS = 2;

  /** The chart area the axis belongs to; null until the area takes it. */
  JCChartArea area;

  private double min;
  private double max;
  private boolean minIsDefault = true;
  private boolean maxIsDefault = true;
  private boolean vertical;
  private boolean logarithmic;
  private boolean visible = true;
  private int annotationMethod = VALUE;
  private final List<JCValueLabel> valueLabels = new ArrayList<JCValueLabel>();
  private String timeFormat;
  private Insets insets = new Insets(0, 0, 0, 0);
  private Color foreground = Color.black;
  private Font font;
  private JCChartStyle gridStyle = new JCChartStyle(Color.lightGray);
  private boolean gridVisible;
  private JCLabelGenerator labelGenerator;
  private int annotationRotation;
  private double numSpacing;
  private boolean numSpacingIsDefault = true;
  private double tickSpacing;
  private boolean tickSpacingIsDefault = true;
  private JCAxisTitle title;
  private int placement;
  private JCAxis placementAxis;
  /** Data range taken once while the chart area paints; null otherwise. */
  private double[] paintBounds;

  JCAxis() {
    // created by the chart area or by the project's WrappedJCAxis
  }

  public double getMin() {
    return minIsDefault ? dataBounds()[0] : min;
  }

  public double getMax() {
    return maxIsDefault ? dataBounds()[1] : max;
  }

  public void setMin(double min) {
    this.min = min;
    minIsDefault = false;
    repaintArea();
  }

  public void setMax(double max) {
    this.max = max;
    maxIsDefault = false;
    repaintArea();
  }

  public boolean getMinIsDefault() {
    return minIsDefault;
  }

  public boolean getMaxIsDefault() {
    return maxIsDefault;
  }

  public boolean isVertical() {
    return vertical;
  }

  public void setVertical(boolean vertical) {
    this.vertical = vertical;
  }

  public boolean isLogarithmic() {
    return logarithmic;
  }

  public void setLogarithmic(boolean logarithmic) {
    this.logarithmic = logarithmic;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setAnnotationMethod(int annotationMethod) {
    this.annotationMethod = annotationMethod;
  }

  public void addValueLabel(JCValueLabel label) {
    valueLabels.add(label);
  }

  public void setTimeFormat(String timeFormat) {
    this.timeFormat = timeFormat;
  }

  public void setInsets(Insets insets) {
    this.insets = insets;
  }

  public Insets getInsets() {
    return insets;
  }

  public Color getForeground() {
    return foreground;
  }

  public void setForeground(Color foreground) {
    this.foreground = foreground;
  }

  public void setFont(Font font) {
    this.font = font;
  }

  public JCChartStyle getGridStyle() {
    return gridStyle;
  }

  public void setGridStyle(JCChartStyle gridStyle) {
    this.gridStyle = gridStyle;
  }

  public void setGridVisible(boolean gridVisible) {
    this.gridVisible = gridVisible;
  }

  public JCLabelGenerator getLabelGenerator() {
    return labelGenerator;
  }

  public void setLabelGenerator(JCLabelGenerator labelGenerator) {
    this.labelGenerator = labelGenerator;
  }

  /**
   * The angle is only stored and never read, so this stub always draws tick labels horizontally,
   * whereas JClass Chart rotates them.
   */
  public void setAnnotationRotation(int annotationRotation) {
    this.annotationRotation = annotationRotation;
  }

  public void setNumSpacing(double numSpacing) {
    this.numSpacing = numSpacing;
    numSpacingIsDefault = false;
  }

  public void setNumSpacingIsDefault(boolean numSpacingIsDefault) {
    this.numSpacingIsDefault = numSpacingIsDefault;
  }

  public void setTickSpacing(double tickSpacing) {
    this.tickSpacing = tickSpacing;
    tickSpacingIsDefault = false;
  }

  public void setTickSpacingIsDefault(boolean tickSpacingIsDefault) {
    this.tickSpacingIsDefault = tickSpacingIsDefault;
  }

  public void setTitle(JCAxisTitle title) {
    this.title = title;
  }

  public void setTitle(String title) {
    this.title = new JCAxisTitle(title);
  }

  /**
   * The placement number is only stored and never read, so the axis stays on its default side of
   * the plot; JClass Chart moves the axis by it.
   */
  public void setPlacement(int placement) {
    this.placement = placement;
    placementAxis = null;
  }

  /** Places this axis at the origin of the other axis. */
  public void setPlacement(JCAxis axis) {
    placementAxis = axis;
  }

  /** Time axes count seconds since 1 January 1970. */
  public double dateToValue(Date date) {
    return date.getTime() / 1000.0;
  }

  public Date valueToDate(double value) {
    return new Date(Math.round(value * 1000));
  }

  /** The data value at a pixel position (relative to the chart area) along this axis. */
  public double toData(int pixel) {
    Rectangle plot = plotRect();
    double fraction = vertical ? (double)(plot.y + plot.height - pixel) / Math.max(1, plot.height)
        : (double)(pixel - plot.x) / Math.max(1, plot.width);
    double lo = scaled(getMin());
    return unscaled(lo + fraction * (scaled(getMax()) - lo));
  }

  /** The pixel position (relative to the chart area) of a data value along this axis. */
  int toPixel(double value) {
    Rectangle plot = plotRect();
    double lo = scaled(getMin());
    double range = scaled(getMax()) - lo;
    double fraction = range == 0 ? 0.5 : (scaled(value) - lo) / range;
    return vertical ? (int)Math.round(plot.y + plot.height - fraction * plot.height)
        : (int)Math.round(plot.x + fraction * plot.width);
  }

  private double scaled(double value) {
    return logarithmic ? Math.log10(Math.max(value, 1E-11)) : value;
  }

  private double unscaled(double value) {
    return logarithmic ? Math.pow(10, value) : value;
  }

  private Rectangle plotRect() {
    return area == null ? new Rectangle(0, 0, 1, 1) : area.getPlotRect();
  }

  private void repaintArea() {
    if (area != null) {
      area.repaint();
    }
  }

  /** Range of the data of the views that use this axis, widened to hold bars and the zero line. */
  private double[] dataBounds() {
    return paintBounds != null ? paintBounds : computeBounds();
  }

  /** Keeps the data range fixed while the chart area paints (freeze true) and frees it after. */
  void freezeBounds(boolean freeze) {
    paintBounds = freeze ? computeBounds() : null;
  }

  private double[] computeBounds() {
    double lo = Double.POSITIVE_INFINITY;
    double hi = Double.NEGATIVE_INFINITY;
    boolean pad = false;
    JCChart chart = area == null ? null : area.chart;
    for (int v = 0; chart != null && v < chart.getNumData(); v++) {
      ChartDataView view = chart.getDataView(v);
      boolean asX = view.getXAxis() == this;
      if (!asX && view.getYAxis() != this) {
        continue;
      }
      pad |= asX && view.isBarType();
      for (int s = 0; s < view.getNumSeries(); s++) {
        ChartDataViewSeries series = view.getSeries(s);
        for (int i = 0; i <= series.maxIndex(); i++) {
          double value = asX ? series.getX(i) : view.stackedY(s, i);
          if (!Double.isNaN(value) && !view.isHole(value)) {
            lo = Math.min(lo, value);
            hi = Math.max(hi, value);
          }
        }
      }
      if (!asX && view.startsAtZero()) {
        lo = Math.min(lo, 0);
        hi = Math.max(hi, 0);
      }
    }
    if (lo > hi) {
      return new double[] { logarithmic ? 1 : 0, 10 };
    }
    if (pad) {
      lo -= 0.5;
      hi += 0.5;
    }
    if (lo == hi) {
      lo -= 1;
      hi += 1;
    }
    return new double[] { minIsDefault ? lo : min, maxIsDefault ? hi : max };
  }

  /** Tick values from min to max: numSpacing if set, else about 5 to 10 round steps. */
  double[] ticks() {
    double lo = getMin();
    double hi = getMax();
    if (annotationMethod == VALUE_LABELS && !valueLabels.isEmpty()) {
      double[] values = new double[valueLabels.size()];
      for (int i = 0; i < values.length; i++) {
        values[i] = valueLabels.get(i).getValue();
      }
      return values;
    }
    double step = numSpacingIsDefault || numSpacing <= 0 ? niceStep(hi - lo) : numSpacing;
    if (!(step > 0) || (hi - lo) / step > 1000) {
      return new double[] { lo, hi };
    }
    List<Double> values = new ArrayList<Double>();
    for (double t = Math.ceil(lo / step) * step; t <= hi + step * 1E-9; t += step) {
      values.add(t);
    }
    double[] result = new double[values.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = values.get(i);
    }
    return result;
  }

  private static double niceStep(double range) {
    double raw = range / 6;
    double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
    double n = raw / magnitude;
    return (n < 1.5 ? 1 : n < 3 ? 2 : n < 7 ? 5 : 10) * magnitude;
  }

  String label(double value) {
    if (labelGenerator != null) {
      // The precision is always 2 here, whereas JClass Chart passes the axis precision to the
      // generator.
      Object label = labelGenerator.makeLabel(value, 2);
      return label == null ? "" : String.valueOf(label);
    }
    if (annotationMethod == VALUE_LABELS) {
      for (JCValueLabel label : valueLabels) {
        if (label.getValue() == value) {
          return label.getText();
        }
      }
    }
    if (annotationMethod == TIME_LABELS) {
      return new SimpleDateFormat(timeFormat == null ? "dd.MM.yyyy" : timeFormat).format(valueToDate(value));
    }
    return new DecimalFormat("#,##0.##").format(value);
  }

  /** Width of the widest tick label in the axis font, else the component's font. */
  int labelWidth(JComponent component) {
    Font labelFont = font != null ? font : component.getFont();
    FontMetrics fm = component.getFontMetrics(labelFont != null ? labelFont : new Font(Font.DIALOG, Font.PLAIN, 12));
    int width = 0;
    for (double t : ticks()) {
      width = Math.max(width, fm.stringWidth(label(t)));
    }
    return width;
  }

  /** Paints line, ticks, labels and title along the plot rectangle; the grid goes first. */
  void paint(Graphics2D g, Rectangle plot, boolean opposite) {
    if (!visible) {
      return;
    }
    if (font != null) {
      g.setFont(font);
    }
    FontMetrics fm = g.getFontMetrics();
    int base;
    if (placementAxis != null && placementAxis.area != null) {
      base = placementAxis.toPixel(Math.max(placementAxis.getMin(), Math.min(0, placementAxis.getMax())));
    } else if (vertical) {
      base = opposite ? plot.x + plot.width : plot.x;
    } else {
      base = opposite ? plot.y : plot.y + plot.height;
    }
    int dir = opposite ? -1 : 1;
    g.setColor(foreground);
    if (vertical) {
      g.drawLine(base, plot.y, base, plot.y + plot.height);
    } else {
      g.drawLine(plot.x, base, plot.x + plot.width, base);
    }
    for (double t : ticks()) {
      int p = toPixel(t);
      String text = label(t);
      g.setColor(foreground);
      if (vertical) {
        g.drawLine(base - 4 * dir, p, base, p);
        int w = fm.stringWidth(text);
        g.drawString(text, opposite ? base + 6 : base - 6 - w, p + fm.getAscent() / 2);
      } else {
        g.drawLine(p, base, p, base + 4 * dir);
        int w = fm.stringWidth(text);
        g.drawString(text, p - w / 2, opposite ? base - 6 : base + 6 + fm.getAscent());
      }
    }
    if (title != null && title.isVisible() && title.getText() != null) {
      g.setColor(title.getForeground() == null ? foreground : title.getForeground());
      int w = fm.stringWidth(title.getText());
      if (vertical) {
        g.drawString(title.getText(), Math.max(0, base - w / 2), Math.max(fm.getAscent(), plot.y - 4));
      } else {
        g.drawString(title.getText(), plot.x + (plot.width - w) / 2,
            opposite ? fm.getAscent() : base + 8 + 2 * fm.getHeight());
      }
    }
  }

  void paintGrid(Graphics2D g, Rectangle plot) {
    if (!visible || !gridVisible || gridStyle == null) {
      return;
    }
    for (double t : ticks()) {
      int p = toPixel(t);
      if (vertical) {
        gridStyle.getLineStyle().draw(g, plot.x, p, plot.x + plot.width, p);
      } else {
        gridStyle.getLineStyle().draw(g, p, plot.y, p, plot.y + plot.height);
      }
    }
  }
}
