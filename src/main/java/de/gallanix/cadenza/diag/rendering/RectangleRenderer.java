/*
 * Paints each data series whose chart type is RECTANGLE or DEGENERATED_RECTANGLE as one rectangle
 * per data index. The x extent comes from the row interval start and end values, and the y extent
 * from the min and max values. A plain rectangle is filled in the series line colour with a darker
 * outline. A degenerated one is only outlined, in the line colour. A line, an arrow or nothing is
 * then drawn from the min corner to the max corner, depending on the group's arrow type. All
 * painting is clipped to the plot area, and the caller's clip is restored afterwards.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.mapping.AxisLabelMapping;
import de.gallanix.cadenza.diag.properties.IRectangleArrowTypeVisitor;
import de.gallanix.cadenza.diag.properties.RectangleArrowType;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.List;

public class RectangleRenderer extends AbstractChartRenderer {

  public RectangleRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintRectangles(Graphics2D graphics) {
    final Rectangle oldClipBounds = graphics.getClipBounds();
    // drawRectangle reads the clip bounds and widens them, so it relies on this clip being set.
    graphics.setClip(getChart().getPlotAreaRegion());
    paintAllRectangles(graphics);
    graphics.setClip(oldClipBounds);
  }

  private void paintAllRectangles(Graphics2D graphics) {
    final DChart dChart = getChart().getDChart();
    // Walks every series of every group; only the two rectangle chart types are painted.
    for (int groupIndex = 0; groupIndex < dChart.getDataSeriesGroupCount(); groupIndex++) {
      final DDataSeriesGroup dataSeriesGroup = dChart.getDataSeriesGroup(groupIndex);
      for (int seriesIndex = 0; seriesIndex < dataSeriesGroup.getDataSeriesCount(); seriesIndex++) {
        final DChartType chartType = dataSeriesGroup.getChartType(seriesIndex);

        if (chartType == DChartType.RECTANGLE || chartType == DChartType.DEGENERATED_RECTANGLE) {
          paintRectangleSeries(graphics, dataSeriesGroup, seriesIndex, chartType == DChartType.DEGENERATED_RECTANGLE);
        }
      }
    }
  }

  private void paintRectangleSeries(
      Graphics2D graphics,
      DDataSeriesGroup dataSeriesGroup,
      int seriesIndex,
      boolean degenerated) {
    // One data series can map to several chart series, and each visible one is painted over all of
    // its x indices.
    List mappedSeries = dataSeriesGroup.getDataSeries(seriesIndex).getMappedSeries();
    for (int i = 0; i < mappedSeries.size(); i++) {
      ChartDataViewSeries series = (ChartDataViewSeries) mappedSeries.get(i);
      ChartDataView view = series.getParent();
      if (series.isVisible() && view.isVisible()) {
        for (int x = 0; x < series.maxXIndex(); x++) {
          paintRectangleSeriesPoint(graphics, dataSeriesGroup, seriesIndex, x, series, degenerated);
        }
      }
    }
  }

  private void paintRectangleSeriesPoint(
      Graphics2D graphics,
      DDataSeriesGroup dataSeriesGroup,
      int seriesIndex,
      int x,
      ChartDataViewSeries series,
      boolean degenerated) {

    final RectangleArrowType arrowType = dataSeriesGroup.getProperties().getRectangleArrowType();

    final ChartDataView view = series.getParent();

    // An index needs both min/max data and row interval data; otherwise it is skipped.
    if (!dataSeriesGroup.getDataManager().hasMinMaxDataAt(x, seriesIndex, dataSeriesGroup.getOrthogonalDirection())) {
      return;
    }
    if (!dataSeriesGroup.getDataManager().hasRowIntervalDataAt(x)) {
      return;
    }

    final double minY =
        dataSeriesGroup.getDataManager().getMinValueAt(x, seriesIndex, dataSeriesGroup.getOrthogonalDirection());
    final double maxY =
        dataSeriesGroup.getDataManager().getMaxValueAt(x, seriesIndex, dataSeriesGroup.getOrthogonalDirection());

    final Object minX = dataSeriesGroup.getDataManager().getRowIntervalStartValueAt(x, seriesIndex);
    final Object maxX = dataSeriesGroup.getDataManager().getRowIntervalEndValueAt(x, seriesIndex);

    // The interval bounds are objects, so the x axis label mapping turns them into chart x values.
    final AxisLabelMapping xAxisLabelMapping = dataSeriesGroup.getXAxis().getAxisLabelMapping();
    final double minXValue = xAxisLabelMapping.getDoubleValueFor(minX);
    final double maxXValue = xAxisLabelMapping.getDoubleValueFor(maxX);

    // Opposite corners: (interval start, min) and (interval end, max).
    final Point minPoint = view.dataCoordToCoord(minXValue, minY);
    final Point maxPoint = view.dataCoordToCoord(maxXValue, maxY);
    drawRectangle(graphics, series, minPoint, maxPoint, degenerated);
    drawArrow(graphics, minPoint, maxPoint, arrowType);

  }

  private void drawRectangle(Graphics2D graphics, ChartDataViewSeries series, Point minPoint, Point maxPoint, boolean degenerated) {
    // Takes the smaller coordinates as the origin so that width and height are never negative. For
    // example, corners (80,20) and (30,90) give origin (30,20), width 50 and height 70.
    final int x = minPoint.x < maxPoint.x ? minPoint.x : maxPoint.x;
    final int y = minPoint.y < maxPoint.y ? minPoint.y : maxPoint.y;
    final int width = Math.abs(maxPoint.x - minPoint.x);
    final int height = Math.abs(maxPoint.y - minPoint.y);

    final int lineWidth = series.getStyle().getLineWidth();

    if (!degenerated) {
      graphics.setColor(series.getStyle().getLineColor());
      graphics.fillRect(x, y, width, height);
    }

    if (degenerated) {
      graphics.setColor(series.getStyle().getLineColor());
    } else {
      graphics.setColor(series.getStyle().getLineColor().darker());
    }

    final Stroke previousStroke = graphics.getStroke();
    final Rectangle oldClipBounds = graphics.getClipBounds();

    // Widens the clip by lineWidth - 1 on each side so a thick outline at the plot edge is not
    // cut. A width of 3 grows the clip by 2 per side; a width of 1 leaves it unchanged.
    final int additionalBorder = lineWidth - 1;
    graphics.setClip(
        oldClipBounds.x - additionalBorder,
        oldClipBounds.y - additionalBorder,
        oldClipBounds.width + 2 * additionalBorder,
        oldClipBounds.height + 2 * additionalBorder);
    graphics.setStroke(new BasicStroke(lineWidth));
    graphics.drawRect(x, y, width, height);
    graphics.setStroke(previousStroke);
    graphics.setClip(oldClipBounds);
  }

  private void drawArrow(
      final Graphics2D graphics,
      final Point startPoint,
      final Point endPoint,
      RectangleArrowType arrowType) {
    graphics.setColor(Color.black);
    // LineAndArrow draws the line and then the head, Line draws only the line, and None draws
    // nothing; everything is drawn in black.
    arrowType.accept(new IRectangleArrowTypeVisitor() {
      @Override
      public void visitLineAndArrow(RectangleArrowType visitedType) {
        drawLine(graphics, startPoint, endPoint);
        drawArrow(graphics, startPoint, endPoint);
      }

      @Override
      public void visitLine(RectangleArrowType visitedType) {
        drawLine(graphics, startPoint, endPoint);
      }

      @Override
      public void visitNone(RectangleArrowType visitedType) {
      }
    });
  }

  /**
   * Builds the head at endPoint from the unit vector pointing back to the start, 8 pixels along it
   * and 3 pixels to each side. For example, start (0,0) and end (10,0) give barbs to (2,-3) and
   * (2,3).
   */
  private static void drawArrow(Graphics2D graphics, Point startPoint, Point endPoint) {
    double vx = startPoint.x - endPoint.x;
    double vy = startPoint.y - endPoint.y;
    final double scale = Math.sqrt(vx * vx + vy * vy);
    vx = vx / scale;
    vy = vy / scale;
    final double nx = -vy * 3;
    final double ny = vx * 3;
    vx *= 8;
    vy *= 8;
    graphics.drawLine(endPoint.x, endPoint.y, endPoint.x + (int) (vx + nx), endPoint.y + (int) (vy + ny));
    graphics.drawLine(endPoint.x, endPoint.y, endPoint.x + (int) (vx - nx), endPoint.y + (int) (vy - ny));
  }

  private static void drawLine(Graphics2D graphics, Point startPoint, Point endPoint) {
    graphics.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
  }
}
