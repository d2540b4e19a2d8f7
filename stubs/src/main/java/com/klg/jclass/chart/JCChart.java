// Stand-in for JClass Chart (com.klg.jclass.chart.JCChart): a chart component holding data views, chart area, header, footer, legend and labels.
package com.klg.jclass.chart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import com.klg.jclass.util.legend.JCLegend;

public class JCChart extends JComponent implements MouseListener, MouseMotionListener {

  /** Pixel distance within which a mouse point hits a data point. */
  private static final int HIT_DISTANCE = 8;

  protected JCChartArea chartArea;

  private final List<ChartDataView> dataViews = new ArrayList<ChartDataView>();
  private final JCChartLabelManager chartLabelManager = new JCChartLabelManager();
  private final List<JCPickListener> pickListeners = new ArrayList<JCPickListener>();
  private final Map<Integer, EventTrigger> triggers = new HashMap<Integer, EventTrigger>();
  private JLabel header;
  private JLabel footer;
  private JCLegend legend;
  private boolean batched;
  private boolean allowUserChanges;
  private Point pressPoint;
  private JCDataIndex editIndex;

  public JCChart() {
    init();
  }

  /** Builds the parts: header on top, footer below, legend on the right, chart area in the middle. */
  protected void init() {
    setLayout(new BorderLayout());
    header = new JLabel("", SwingConstants.CENTER);
    footer = new JLabel("", SwingConstants.CENTER);
    legend = new JCLegend() {
      @Override
      public Dimension getPreferredSize() {
        return isPreferredSizeSet() ? super.getPreferredSize() : legendSize();
      }

      @Override
      protected void paintComponent(Graphics g) {
        paintLegend(g, this);
      }
    };
    legend.setVisible(false);
    add(header, BorderLayout.NORTH);
    add(footer, BorderLayout.SOUTH);
    add(legend, BorderLayout.EAST);
    createChartArea();
  }

  /** An opaque chart fills its background, so nothing of an earlier paint shows through. */
  @Override
  protected void paintComponent(Graphics g) {
    if (isOpaque() && getBackground() != null) {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }

  /** Creates the chart area; subclasses may create their own. */
  protected void createChartArea() {
    chartArea = new JCChartArea();
    chartArea.chart = this;
    add(chartArea, BorderLayout.CENTER);
  }

  public JCChartArea getChartArea() {
    return chartArea;
  }

  public JComponent getHeader() {
    return header;
  }

  public JComponent getFooter() {
    return footer;
  }

  public JCLegend getLegend() {
    return legend;
  }

  public JCChartLabelManager getChartLabelManager() {
    return chartLabelManager;
  }

  public int getNumData() {
    return dataViews.size();
  }

  /** The data view at the index, or null if there is none. */
  public ChartDataView getDataView(int index) {
    return index >= 0 && index < dataViews.size() ? dataViews.get(index) : null;
  }

  public List<ChartDataView> getDataView() {
    return dataViews;
  }

  /**
   * Sets the view at the index, or appends it when the index is the number of views. A view
   * without axes gets the chart area's first ones.
   */
  public void setDataView(int index, ChartDataView view) {
    view.chart = this;
    if (view.getXAxis() == null && !chartArea.getXAxes().isEmpty()) {
      view.setXAxis(chartArea.getXAxes().get(0));
    }
    if (view.getYAxis() == null && !chartArea.getYAxes().isEmpty()) {
      view.setYAxis(chartArea.getYAxes().get(0));
    }
    if (index >= dataViews.size()) {
      dataViews.add(view);
    } else {
      dataViews.set(index, view).chart = null;
    }
    repaint();
  }

  public void removeDataView(int index) {
    dataViews.remove(index).chart = null;
    repaint();
  }

  /** While batched the chart is not repainted; ending a batch repaints it. */
  public void setBatched(boolean batched) {
    this.batched = batched;
    if (!batched) {
      repaint();
    }
  }

  @Override
  public void repaint() {
    if (!batched) {
      super.repaint();
    }
  }

  /**
   * Lays the chart out again at once and repaints it; a shown legend that the layout left without
   * room (its place taken by another component) gets its preferred size, so it can be printed.
   */
  public void update() {
    invalidate();
    validate();
    if (legend.isVisible() && legend.getWidth() == 0) {
      legend.setSize(legend.getPreferredSize());
    }
    repaint();
  }

  public void setAllowUserChanges(boolean allowUserChanges) {
    this.allowUserChanges = allowUserChanges;
  }

  public void setTrigger(int index, EventTrigger trigger) {
    triggers.put(index, trigger);
  }

  public void removeTrigger(int index) {
    triggers.remove(index);
  }

  public void addPickListener(JCPickListener listener) {
    pickListeners.add(listener);
  }

  public void removePickListener(JCPickListener listener) {
    pickListeners.remove(listener);
  }

  /** Pixel position in the chart of a point of a series, or null for a hole. */
  public Point unpick(int point, ChartDataViewSeries series) {
    ChartDataView view = series.getParent();
    Point p = view.pointInArea(view.getSeriesIndex(series), point);
    if (p != null && chartArea != null) {
      p.translate(chartArea.getX(), chartArea.getY());
    }
    return p;
  }

  public Point unpick(ChartDataView view, int point, int series) {
    ChartDataViewSeries s = view.getSeries(series);
    return s == null ? null : unpick(point, s);
  }

  /**
   * The data point nearest to a point of the chart; if none lies within a few pixels the result
   * names the component hit instead (chart area, header, footer, legend or the chart).
   */
  public JCDataIndex pick(Point point) {
    JCDataIndex best = null;
    double bestDistance = HIT_DISTANCE;
    for (ChartDataView view : dataViews) {
      if (!view.isVisible()) {
        continue;
      }
      for (int s = 0; s < view.getNumSeries(); s++) {
        ChartDataViewSeries series = view.getSeries(s);
        for (int i = 0; series.isVisible() && i <= series.maxIndex(); i++) {
          Point p = unpick(i, series);
          if (p != null && p.distance(point) <= bestDistance) {
            bestDistance = p.distance(point);
            best = new JCDataIndex(i, series, view, (int)bestDistance);
          }
        }
      }
    }
    if (best != null) {
      return best;
    }
    Object hit = this;
    for (JComponent c : new JComponent[] { chartArea, header, footer, legend }) {
      if (c != null && c.isVisible() && c.getBounds().contains(point)) {
        hit = c;
      }
    }
    return new JCDataIndex(-1, null, hit, 0);
  }

  /** With auto labels on, the value of the data point under the mouse (on this chart or a part of it). */
  @Override
  public String getToolTipText(MouseEvent e) {
    JCDataIndex index = pick(SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), this));
    if (index.getSeries() == null || !index.getDataView().isAutoLabel()) {
      return super.getToolTipText(e);
    }
    ChartDataViewSeries series = index.getSeries();
    String label = series.getLabel() == null ? "" : series.getLabel() + ": ";
    DecimalFormat format = new DecimalFormat("#,##0.##");
    return label + format.format(series.getX(index.getPoint())) + ", "
        + format.format(series.getY(index.getPoint()));
  }

  /** Series shown in the legend: visible ones of views shown in the legend. */
  private List<ChartDataViewSeries> legendSeries() {
    List<ChartDataViewSeries> entries = new ArrayList<ChartDataViewSeries>();
    for (ChartDataView view : dataViews) {
      for (int s = 0; view.isVisible() && view.isVisibleInLegend() && s < view.getNumSeries(); s++) {
        ChartDataViewSeries series = view.getSeries(s);
        if (series.isVisible() && series.isVisibleInLegend()) {
          entries.add(series);
        }
      }
    }
    return entries;
  }

  private Dimension legendSize() {
    Font font = legend.getFont() != null ? legend.getFont() : new Font(Font.DIALOG, Font.PLAIN, 12);
    FontMetrics fm = legend.getFontMetrics(font);
    int width = 0;
    List<ChartDataViewSeries> entries = legendSeries();
    for (ChartDataViewSeries series : entries) {
      width = Math.max(width, fm.stringWidth(String.valueOf(series.getLabel())));
    }
    return entries.isEmpty() ? new Dimension() : new Dimension(width + 30, entries.size() * (fm.getHeight() + 2) + 8);
  }

  /** One line per series: a box in the series colour, then its label. */
  private void paintLegend(Graphics g, JCLegend component) {
    if (component.isOpaque() && component.getBackground() != null) {
      g.setColor(component.getBackground());
      g.fillRect(0, 0, component.getWidth(), component.getHeight());
    }
    FontMetrics fm = g.getFontMetrics();
    int y = 4;
    for (ChartDataViewSeries series : legendSeries()) {
      JCChartStyle style = series.getStyle();
      g.setColor(series.getParent().isBarType() ? style.getFillColor() : style.getLineColor());
      g.fillRect(4, y + (fm.getHeight() - 10) / 2, 14, 10);
      g.setColor(component.getForeground() == null ? Color.black : component.getForeground());
      g.drawString(series.getLabel() == null ? "" : series.getLabel(), 24, y + fm.getAscent());
      y += fm.getHeight() + 2;
    }
  }

  void paintChartLabels(Graphics2D g, Point areaOrigin) {
    for (JCChartLabel label : chartLabelManager.labels) {
      Point p = label.getLocation(this);
      JComponent c = label.getComponent();
      if (p == null || !(c instanceof JLabel) || !c.isVisible()) {
        continue;
      }
      g.setColor(c.getForeground());
      g.setFont(c.getFont());
      g.drawString(((JLabel)c).getText(), p.x - areaOrigin.x, p.y - areaOrigin.y);
    }
  }

  private EventTrigger trigger() {
    return triggers.get(0);
  }

  private Point inArea(Point chartPoint) {
    return new Point(chartPoint.x - chartArea.getX(), chartPoint.y - chartArea.getY());
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    if (pickListeners.isEmpty()) {
      return;
    }
    JCPickEvent event = new JCPickEvent(this, pick(e.getPoint()));
    for (JCPickListener listener : new ArrayList<JCPickListener>(pickListeners)) {
      listener.pick(event);
    }
  }

  /** Starts a zoom rectangle or, with user changes allowed, the editing of the point hit; with the left button only. */
  @Override
  public void mousePressed(MouseEvent e) {
    pressPoint = SwingUtilities.isLeftMouseButton(e) ? e.getPoint() : null;
    editIndex = null;
    if (pressPoint == null) {
      return;
    }
    EventTrigger trigger = trigger();
    if (trigger != null && trigger.action == EventTrigger.EDIT && allowUserChanges) {
      JCDataIndex index = pick(e.getPoint());
      if (index.getSeries() != null && index.getDataView().getDataSource() instanceof EditableChartDataModel) {
        editIndex = index;
      }
    }
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    if (editIndex == null) {
      return;
    }
    ChartDataView view = editIndex.getDataView();
    JCAxis y = view.getYAxis();
    Point p = inArea(e.getPoint());
    double value = y.toData(y.isVertical() ? p.y : p.x);
    if (((EditableChartDataModel)view.getDataSource()).setDataItem(editIndex.getSeriesIndex(),
        editIndex.getPoint(), value)) {
      view.readData();
      repaint();
    }
  }

  /** Ends an edit, or zooms all axes to the dragged rectangle. */
  @Override
  public void mouseReleased(MouseEvent e) {
    EventTrigger trigger = trigger();
    Point start = pressPoint;
    pressPoint = null;
    if (editIndex != null) {
      mouseDragged(e);
      editIndex = null;
      return;
    }
    if (trigger == null || trigger.action != EventTrigger.ZOOM || start == null
        || Math.abs(start.x - e.getX()) < 4 || Math.abs(start.y - e.getY()) < 4) {
      return;
    }
    Point a = inArea(start);
    Point b = inArea(e.getPoint());
    for (JCAxis axis : chartArea.getActionAxes()) {
      double v1 = axis.toData(axis.isVertical() ? a.y : a.x);
      double v2 = axis.toData(axis.isVertical() ? b.y : b.x);
      axis.setMin(Math.min(v1, v2));
      axis.setMax(Math.max(v1, v2));
    }
    repaint();
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    // nothing to show on entering
  }

  @Override
  public void mouseExited(MouseEvent e) {
    pressPoint = null;
  }

  @Override
  public void mouseMoved(MouseEvent e) {
    // tool tips follow the mouse through getToolTipText
  }
}
