/*
 * Adapts the JClass chart component to a DChart model: it maps Sitraka axes to registered axis
 * visualizations, lays out the chart area inside insets enlarged for labels, and draws extra
 * layers after the base chart. Painting is gated by a flag and by the DChart batch state. Each
 * allowed paint first widens default y-axis bounds to the data range, then draws overlays in a
 * fixed order under the AWT tree lock. doLayout runs twice: once with zero label insets, then with
 * the result of calculateLabelInsets, which the custom layout manager picks up through getInsets.
 * Subclasses supply the label insets and decide which index labels are hidden.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.JCChart;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;
import de.gallanix.cadenza.diag.rendering.BoundaryValuesRenderer;
import de.gallanix.cadenza.diag.rendering.HiLoAndCandleSymbolRenderer;
import de.gallanix.cadenza.diag.rendering.IntervalLabelsRenderer;
import de.gallanix.cadenza.diag.rendering.MinMaxRegionRenderer;
import de.gallanix.cadenza.diag.rendering.RectangleRenderer;
import de.gallanix.cadenza.diag.rendering.ScaleOverrunRenderer;
import de.gallanix.cadenza.diag.rendering.TopIndexLabelRenderer;
import de.gallanix.cadenza.diag.rendering.labels.AxisLabelRenderer;
import de.gallanix.cadenza.diag.rendering.labels.ChartLabelRenderer;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartDataIndexLabel;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartLabelContainer;
import de.gallanix.cadenza.diag.util.DataUtilities;
import de.gallanix.lib.tools.MinMaxRange;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.swing.layout.AggregatedInsets;

public abstract class WrappedJCChart extends JCChart {

  /**
   * Gate checked by paint. recalcYAxisMinMax and disablePaint clear it, and reallowPaint sets it
   * again and repaints.
   */
  private boolean allowPaint = true;

  private boolean isLegendChart;

  private DChart dChart;

  private final MinMaxRegionRenderer minMaxRegionRenderer;

  private final IntervalLabelsRenderer intervalLabelsRenderer;

  private final TopIndexLabelRenderer topIndexLabelRenderer;

  private final ChartLabelRenderer chartLabelRenderer;

  private final AxisLabelRenderer axisLabelRenderer;

  private final MappedChartLabelContainer labelContainer = new MappedChartLabelContainer();

  /**
   * Extra label margin that getInsets adds to the component's own insets. doLayout resets it to
   * zero before computing it afresh.
   */
  private Insets labelInsets = new Insets(0, 0, 0, 0);

  /**
   * Keys are Sitraka JCAxis objects and values are the visualization registered for each. The maps
   * are raw, so the getters cast on the way out. Only the add...AxisVisualization methods fill
   * them.
   */
  private Map xAxisVisualizationsBySitrakaAxis = new HashMap();
  private Map yAxisVisualizationsBySitrakaAxis = new HashMap();

  public WrappedJCChart(final DChart dChart) {
    this(dChart, false);
  }

  /**
   * These five renderers live as long as the chart and keep state such as min/max regions. The
   * other renderers are created anew on every paint.
   */
  public WrappedJCChart(final DChart dChart, final boolean isLegendChart) {
    intervalLabelsRenderer = new IntervalLabelsRenderer(this);
    minMaxRegionRenderer = new MinMaxRegionRenderer(this);
    topIndexLabelRenderer = new TopIndexLabelRenderer(this);
    chartLabelRenderer = new ChartLabelRenderer(this);
    axisLabelRenderer = new AxisLabelRenderer(this);
    this.dChart = dChart;
    this.isLegendChart = isLegendChart;
  }

  public DChart getDChart() {
    return dChart;
  }

  /**
   * Replaces the JCChart layout with one that gives the chart area the whole component minus
   * getInsets(), so label and renderer space shrinks the chart area. Adding or removing components
   * has no effect on it.
   */
  protected void init() {
    super.init();
    setLayout(new LayoutManager() {

      public void removeLayoutComponent(final Component comp) {
        //
      }

      public void addLayoutComponent(final String name, final Component comp) {
        //
      }

      // Example: a 400x300 component with insets top 20, left 10, bottom 5, right 15 places the
      // chart area at (10,20) with size 375x275.
      public void layoutContainer(final Container parent) {
        final Insets insets = parent.getInsets();
        final int width = parent.getSize().width - insets.left - insets.right;
        final int height = parent.getSize().height - insets.top - insets.bottom;
        getChartArea().setBounds(insets.left, insets.top, width, height);
      }

      // Minimum and preferred sizes are the chart area's own sizes plus the current insets,
      // including label space.
      public Dimension minimumLayoutSize(final Container parent) {
        return getExtendedSize(getChartArea().getMinimumSize(), parent.getInsets());
      }

      public Dimension preferredLayoutSize(final Container parent) {
        return getExtendedSize(getChartArea().getPreferredSize(), parent.getInsets());
      }
    });
  }

  private static Dimension getExtendedSize(final Dimension size, final Insets insets) {
    return new Dimension(size.width + insets.left + insets.right, size.height + insets.top
        + insets.bottom);
  }

  /**
   * The top grows by the taller of the interval and top index labels, and the right grows by the
   * top index label width. Example: base top 3, label top 2, interval height 12 and top index
   * height 8 give top 5 + 12 = 17.
   */
  public Insets getInsets() {
    final Insets insets = super.getInsets();
    final AggregatedInsets aggregatedInsets = new AggregatedInsets(insets, labelInsets);
    final int additionalHeight = Math.max(intervalLabelsRenderer.getRequiredHeight(),
        topIndexLabelRenderer.getRequiredHeight());
    final int additionalWidth = topIndexLabelRenderer.getRequiredWidth();
    return new Insets(aggregatedInsets.top + additionalHeight, aggregatedInsets.left,
        aggregatedInsets.bottom, aggregatedInsets.right + additionalWidth);
  }

  public void updateToolTips(final boolean showToolTips) {
    for (int dataViewIndex = 0; dataViewIndex < getNumData(); dataViewIndex++) {
      final ChartDataView chartDataView = getDataView(dataViewIndex);
      chartDataView.setAutoLabel(showToolTips);
    }
  }

  public void paint(final Graphics g) {
    // Returns without drawing anything while painting is disabled or the DChart is batched.
    if (!allowPaint || getDChart().isBatched()) {
      return;
    }
    // Runs before super.paint so that the drawn axes already cover the data range.
    recalcYAxisMinMax();
    final Graphics2D graphics = (Graphics2D)g;
    // Order matters here, because later renderers draw over earlier ones, so boundary values and
    // scale overruns end up on top of the base chart and labels.
    synchronized (getTreeLock()) {
      super.paint(g);
      new RectangleRenderer(this).paintRectangles(graphics);
      new HiLoAndCandleSymbolRenderer(this).paintHiLoAndCandleSymbols(g);
      minMaxRegionRenderer.paintMinMaxRegions(g);
      intervalLabelsRenderer.paintIntervalLabels(graphics);
      topIndexLabelRenderer.paintTopIndexLabels(graphics);
      chartLabelRenderer.paintChartLabels(graphics);
      axisLabelRenderer.paintAxisLabels(graphics);
      new BoundaryValuesRenderer(this).paintBoundaryValues(graphics);
      final ScaleOverrunConfiguration scaleOverrunConfiguration = getDChart().getChartProperties()
          .getScaleOverrunConfiguration();
      new ScaleOverrunRenderer(this, scaleOverrunConfiguration).paintScaleOverruns(graphics);
    }
  }

  /**
   * The plot rect is relative to the chart area, so it is shifted by the chart area's origin and
   * grown by one pixel in width and height. Example: plot (5,5,100,50) in a chart area at (10,20)
   * gives (15,25,101,51). Returns null before the chart area exists.
   */
  public Rectangle getPlotAreaRegion() {
    if (getChartArea() == null) {
      return null;
    }
    Rectangle plotBounds = getChartArea().getPlotRect();
    plotBounds = new Rectangle(plotBounds.x + getChartArea().getBounds().x, plotBounds.y
        + getChartArea().getBounds().y, plotBounds.width + 1, plotBounds.height + 1);
    return plotBounds;
  }

  /**
   * Painting stays blocked while this loop changes axis bounds, and is allowed again only once the
   * loop finishes.
   */
  private void recalcYAxisMinMax() {
    allowPaint = false;
    final List yAxes = getDChart().getYAxes();
    for (final Iterator iterator = getChartArea().getYAxes().iterator(); iterator.hasNext();) {
      final IYAxisVisualization axisVisualization = getYAxisVisualization((JCAxis)iterator.next());
      // Skips axes that have no registered visualization and axes whose min and max are both set
      // explicitly. Every DChart y-axis that maps the visualization can widen it.
      if (axisVisualization == null) {
        continue;
      }
      final JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();
      if (!sitrakaAxis.getMinIsDefault() && !sitrakaAxis.getMaxIsDefault()) {
        continue;
      }
      for (final Iterator axesIterator = yAxes.iterator(); axesIterator.hasNext();) {
        final DYAxis visualizerAxis = (DYAxis)axesIterator.next();
        if (visualizerAxis.mapsAxis(axisVisualization)) {
          recalcMinMax(sitrakaAxis, visualizerAxis);
        }
      }
    }
    allowPaint = true;
  }

  public IYAxisVisualization getYAxisVisualization(final JCAxis axis) {
    return (IYAxisVisualization)yAxisVisualizationsBySitrakaAxis.get(axis);
  }

  public IXAxisVisualization getXAxisVisualization(final JCAxis axis) {
    return (IXAxisVisualization)xAxisVisualizationsBySitrakaAxis.get(axis);
  }

  /**
   * Touches only bounds still at their default and only widens them: max rises to the data max,
   * min drops to the data min. The range comes from the parent groups of the DChart axis.
   */
  private void recalcMinMax(final JCAxis sitrakaAxis, final DYAxis visualizerAxis) {
    if (!sitrakaAxis.getMaxIsDefault() && !sitrakaAxis.getMinIsDefault()) {
      return;
    }
    final MinMaxRange range = DataUtilities.getYMinMaxRange(visualizerAxis.getParentGroups());
    if (sitrakaAxis.getMaxIsDefault()) {
      final double dataSourceMax = range.getMax();
      if (sitrakaAxis.getMax() < dataSourceMax) {
        sitrakaAxis.setMax(dataSourceMax);
      }
    }
    if (sitrakaAxis.getMinIsDefault()) {
      double dataSourceMin = range.getMin();
      // Example: a data min of 0 on a log axis becomes 1E-11, and the axis min is lowered to it
      // only if it is currently larger.
      if (sitrakaAxis.isLogarithmic() && dataSourceMin == 0) {
        // a logarithmic axis needs a positive lower bound
        dataSourceMin = 1E-11;
      }
      if (sitrakaAxis.getMin() > dataSourceMin) {
        sitrakaAxis.setMin(dataSourceMin);
      }
    }
  }

  /**
   * Each change to the region set triggers a repaint.
   */
  public void addMinMaxRegion(final DMinMaxRegion mmr) {
    minMaxRegionRenderer.add(mmr);
    repaint();
  }

  public void removeMinMaxRegionFor(final ChartDataViewSeries sitrakaSeries) {
    minMaxRegionRenderer.removeMinMaxRegionFor(sitrakaSeries);
    repaint();
  }

  protected boolean isPaintAllowed() {
    return allowPaint;
  }

  public void removeAllMinMaxRegions() {
    minMaxRegionRenderer.removeAll();
    repaint();
  }

  public void reallowPaint() {
    allowPaint = true;
    repaint();
  }

  public void disablePaint() {
    allowPaint = false;
  }

  public boolean isLegendChart() {
    return isLegendChart;
  }

  public MappedChartLabelContainer getLabelContainer() {
    return labelContainer;
  }

  /**
   * calculateLabelInsets sees a layout made with no label space. The second pass then applies its
   * result through getInsets.
   */
  public void doLayout() {
    labelInsets = new Insets(0, 0, 0, 0);
    super.doLayout();
    labelInsets = calculateLabelInsets();
    super.doLayout();
  }

  /**
   * Called between the two doLayout passes, and its result becomes labelInsets.
   */
  protected abstract Insets calculateLabelInsets();

  public abstract boolean isHidden(final MappedChartDataIndexLabel chartDataIndexLabel);

  public void reset() {
    //
  }

  /**
   * When the chart is not showing and has no first data view, it only invalidates and skips the
   * base update.
   */
  public void update() {
    if (!isShowing()) {
      final ChartDataView chartdataview = getDataView(0);
      if (chartdataview == null) {
        invalidate();
        return;
      }
    }
    super.update();
  }

  /**
   * The axis is appended at the next free index (the current axis count), so registration order
   * sets axis order. The map entry lets getXAxisVisualization find it by its Sitraka axis.
   */
  public void addXAxisVisualization(final IXAxisVisualization xAxisVisualization) {
    xAxisVisualizationsBySitrakaAxis.put(xAxisVisualization.getSitrakaAxis(), xAxisVisualization);
    getChartArea().setXAxis(getChartArea().getXAxes().size(), xAxisVisualization.getSitrakaAxis());

  }

  public void addYAxisVisualization(final IYAxisVisualization yAxisVisualization) {
    yAxisVisualizationsBySitrakaAxis.put(yAxisVisualization.getSitrakaAxis(), yAxisVisualization);
    getChartArea().setYAxis(getChartArea().getYAxes().size(), yAxisVisualization.getSitrakaAxis());
  }

}
