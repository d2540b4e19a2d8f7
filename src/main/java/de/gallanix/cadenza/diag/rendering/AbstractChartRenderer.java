/*
 * Base class for chart overlay renderers. It holds a non-null chart and gives subclasses shared
 * queries: chart-kind tests on the first data view, the plot area, and pixel positions of data
 * points through SitrakaCoordinateUtiltites. Both chart-kind tests return false when the chart has
 * no data views.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Point;
import java.awt.Rectangle;

import net.gallanix.commons.core.util.Ensure;

public class AbstractChartRenderer {

  private final WrappedJCChart chart;

  public AbstractChartRenderer(WrappedJCChart chart) {
    Ensure.ensureArgumentNotNull(chart);
    this.chart = chart;
  }

  protected final WrappedJCChart getChart() {
    return chart;
  }

  /**
   * True when the first view's type code is 11, 4 or 3; later views are not inspected.
   */
  protected final boolean isPieOrRadarChart() {
    if (chart.getNumData() < 1) {
      return false;
    }
    // JClass chart type codes
    int chartType = chart.getDataView(0).getChartType();
    return chartType == 11 || chartType == 4 || chartType == 3;
  }

  protected final boolean isBarChart() {
    if (chart.getNumData() < 1) {
      return false;
    }
    // JClass chart type code
    int chartType = chart.getDataView(0).getChartType();
    // Both the type code and the inverted flag must hold, so a non-inverted view of type 9 does
    // not count.
    return chartType == 9 && chart.getDataView(0).isInverted();
  }

  protected final Rectangle getPlotArea() {
    return getChart().getPlotAreaRegion();
  }

  protected final Point getDataIndexPoint(ChartDataViewSeries series, int pointIndex) throws ThirdPartyBugException {
    return SitrakaCoordinateUtiltites.getDataIndexPoint(getChart(), series, pointIndex);
  }

  protected final Point getDataCoordPoint(ChartDataView chartDataView, double x, double y) {
    return SitrakaCoordinateUtiltites.getDataCoordPoint(chartDataView, x, y);
  }

}
