/*
 * Draws an arrow mark at the edge of the y axis for each point whose y value lies above the axis
 * max (overrun) or below the axis min (underrun). Pie and radar charts are skipped. So are hidden
 * views and series, views without a data source, points outside the x axis range and hole values.
 * The marker size and colour come from the configuration. A point whose screen position cannot be
 * found is logged and skipped.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.properties.ScaleOverrunConfiguration;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import net.gallanix.commons.core.util.ObjectUtilities;

public class ScaleOverrunRenderer extends AbstractChartRenderer {

  private static final Logger logger = Logging.getLogger(ScaleOverrunRenderer.class);

  /**
   * Arrow stem half-length and barb offset, set per series before its points are painted.
   */
  private int longLine;

  private int shortLine;

  private final ScaleOverrunConfiguration scaleOverrunConfiguration;

  public ScaleOverrunRenderer(WrappedJCChart chart, ScaleOverrunConfiguration configuration) {
    super(chart);
    this.scaleOverrunConfiguration = configuration;
  }

  public void paintScaleOverruns(Graphics graphics) {
    if (isPieOrRadarChart()) {
      return;
    }
    for (int i = 0; i < getChart().getNumData(); i++) {
      paintScaleOverruns(graphics, getChart().getDataView(i));
    }
  }

  private void paintScaleOverruns(Graphics graphics, ChartDataView chartDataView) {

    final ChartDataModel data = chartDataView.getDataSource();
    // Views without a data source, and hidden views, are skipped.
    if (data != null && chartDataView.isVisible()) {

      for (int seriesIndex = 0; seriesIndex < chartDataView.getNumSeries(); seriesIndex++) {
        paintScaleOverruns(graphics, chartDataView.getSeries(seriesIndex));
      }
    } else {
      return;
    }

  }

  private void paintScaleOverruns(Graphics graphics, ChartDataViewSeries series) {

    if (!series.isVisible())
      return;

    this.longLine = scaleOverrunConfiguration.getSize();
    // Integer arithmetic: a size of 9 gives barbs of 6, and a size of 10 gives 20 / 3 = 6.
    this.shortLine = longLine * 2 / 3;

    final ChartDataView chartDataView = series.getParent();

    final JCAxis yAxis = chartDataView.getYAxis();
    final JCAxis xAxis = chartDataView.getXAxis();

    for (int pointIndex = 0; pointIndex < series.maxYIndex(); pointIndex++) {

      graphics.setColor(getPaintColor(series));

      final double seriesX = series.getX(pointIndex);

      // The negated comparisons also skip NaN x values, since any comparison with NaN is false.
      if (!(seriesX >= xAxis.getMin())) {
        continue;
      }

      if (!(seriesX <= xAxis.getMax())) {
        continue;
      }

      // Points equal to the view's hole value have no real y value and get no marker.
      if (ObjectUtilities.equals(series.getY(pointIndex), chartDataView.getHoleValue())) {
        continue;
      }

      // The marker sits at the pixel of the crossed axis limit along the value axis, and at the
      // data point's position along the other axis.
      if (series.getY(pointIndex) > yAxis.getMax()) {
        try {
          final Point dataPoinIndex = getDataIndexPoint(series, pointIndex);
          if (yAxis.isVertical()) {
            final int yAxisMaxY = chartDataView.dataCoordToCoord(seriesX, yAxis.getMax()).y;
            paintVerticalScaleOverrun(graphics, new Point(dataPoinIndex.x, yAxisMaxY));
          } else {
            final int yAxisMaxX = chartDataView.dataCoordToCoord(seriesX, yAxis.getMax()).x;
            paintHorizontalScaleOverrun(graphics, new Point(yAxisMaxX, dataPoinIndex.y));
          }
        } catch (ThirdPartyBugException e) {
          logger.warn(e);
        }
      } else if (series.getY(pointIndex) < yAxis.getMin()) {
        try {
          final Point dataPoint = getDataIndexPoint(series, pointIndex);
          if (yAxis.isVertical()) {
            final int yAxisMinY = chartDataView.dataCoordToCoord(seriesX, yAxis.getMin()).y;
            paintVerticalScaleUnderrun(graphics, new Point(dataPoint.x, yAxisMinY));
          } else {
            final int yAxisMinX = chartDataView.dataCoordToCoord(seriesX, yAxis.getMin()).x;
            paintHorizontalScaleUnderrun(graphics, new Point(yAxisMinX, dataPoint.y));
          }
        } catch (ThirdPartyBugException e) {
          logger.warn(e);
        }

      }
    }
  }

  private Color getPaintColor(ChartDataViewSeries series) {
    if (scaleOverrunConfiguration.isDataSeriesColor()) {
      return series.getStyle().getFillColor();
    } else {
      return scaleOverrunConfiguration.getStaticColor();
    }
  }

  /**
   * Underrun arrows point toward larger screen y (downward); overrun arrows point toward smaller
   * screen y (upward).
   */
  private void paintVerticalScaleUnderrun(Graphics graphics, Point p) {
    graphics.drawLine(p.x, p.y + longLine, p.x, p.y - longLine);
    graphics.drawLine(p.x, p.y + longLine, p.x - shortLine, p.y);
    graphics.drawLine(p.x, p.y + longLine, p.x + shortLine, p.y);
  }

  /**
   * Overrun arrows point toward larger screen x, and underrun arrows toward smaller screen x.
   */
  private void paintHorizontalScaleOverrun(Graphics graphics, Point p) {
    graphics.drawLine(p.x + longLine, p.y, p.x - longLine, p.y);
    graphics.drawLine(p.x + longLine, p.y, p.x, p.y - shortLine);
    graphics.drawLine(p.x + longLine, p.y, p.x, p.y + shortLine);
  }

  private void paintVerticalScaleOverrun(Graphics graphics, Point p) {
    graphics.drawLine(p.x, p.y + longLine, p.x, p.y - longLine);
    graphics.drawLine(p.x, p.y - longLine, p.x - shortLine, p.y);
    graphics.drawLine(p.x, p.y - longLine, p.x + shortLine, p.y);
  }

  private void paintHorizontalScaleUnderrun(Graphics graphics, Point p) {
    graphics.drawLine(p.x + longLine, p.y, p.x - longLine, p.y);
    graphics.drawLine(p.x - longLine, p.y, p.x, p.y - shortLine);
    graphics.drawLine(p.x - longLine, p.y, p.x, p.y + shortLine);
  }
}
