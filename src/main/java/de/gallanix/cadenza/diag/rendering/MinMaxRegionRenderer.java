/*
 * Draws a min/max whisker for each registered region at every x index of its series. add,
 * removeMinMaxRegionFor and removeAll edit the shared region list, and paintMinMaxRegions reads
 * it. Each paint first drops regions whose series no longer belongs to any data view of the chart.
 * It then maps each index's min and max values to screen points and draws a horizontal or vertical
 * whisker, depending on the x axis orientation. A whisker is a translucent band and a dark line,
 * both limited to the y axis range, plus an end cap at each end that lies inside that range.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MinMaxRegionRenderer extends AbstractChartRenderer {

  /**
   * Stroke colour for the whisker line and the cap ticks; the caps sit on a light gray backing
   * box.
   */
  private static final Color SYMBOL_COLOR = Color.DARK_GRAY;
  /**
   * Black at alpha 64 of 255, so the 3-pixel band under each whisker only darkens what lies
   * beneath it.
   */
  private static final Color UNDERLAY_COLOR = new Color(0, 0, 0, 64);

  /**
   * Holds DMinMaxRegion entries; add does not check for duplicates, and the paint pass removes
   * stale entries from this list.
   */
  private List minMaxRegionSeries = new ArrayList();

  public MinMaxRegionRenderer(WrappedJCChart chart) {
    super(chart);
  }

  /**
   * The whole pass uses a 1-pixel stroke, and the caller's stroke is put back afterwards.
   */
  public void paintMinMaxRegions(Graphics graphics) {
    final Graphics2D graphics2D = (Graphics2D) graphics;
    final Stroke originalStroke = graphics2D.getStroke();
    graphics2D.setStroke(new BasicStroke(1.0f));
    paintMinMaxRegion(graphics);
    graphics2D.setStroke(originalStroke);
  }

  private void paintMinMaxRegion(Graphics graphics) {
    final Iterator iter = minMaxRegionSeries.iterator();
    while (iter.hasNext()) {
      DMinMaxRegion minMaxRegion = (DMinMaxRegion) iter.next();
      // A region is kept only if some data view still contains its series (getSeriesIndex > -1);
      // removing through the iterator lets the list shrink during the loop.
      boolean upToDate = false;
      for (int cdvIndex = 0; cdvIndex < getChart().getNumData(); cdvIndex++) {
        if (getChart().getDataView(cdvIndex).getSeriesIndex(minMaxRegion.getSitrakaSeries()) > -1) {
          upToDate = true;
          break;
        }
      }
      if (!upToDate) {
        iter.remove();
      }
    }
    final Iterator allMinMaxRegions = minMaxRegionSeries.iterator();
    while (allMinMaxRegions.hasNext()) {
      DMinMaxRegion minMaxRegion = (DMinMaxRegion) allMinMaxRegions.next();
      ChartDataViewSeries series = minMaxRegion.getSitrakaSeries();
      // Both the series and its parent view must be visible.
      if (series.isVisible() && series.getParent().isVisible()) {
        for (int x = 0; x < series.maxXIndex(); x++) {
          final Point dataPoint = unpick(x, series);
          // Indices with no region data, and indices whose screen point could not be found, get no
          // whisker.
          if (!minMaxRegion.hasDataFor(x) || dataPoint == null) {
            continue;
          }
          final JCAxis xAxis = series.getParent().getXAxis();
          // Points outside the visible x axis range are skipped.
          if (!SitrakaCoordinateUtiltites.isInXRange(dataPoint, series.getParent(), xAxis)) {
            continue;
          }
          final double sitrakaXAtIndex = series.getX(x);
          // Both ends share the series' x value, so they differ only along the value axis.
          Point topPoint = series.getParent().dataCoordToCoord(sitrakaXAtIndex, minMaxRegion.getMaxValue(x));
          Point bottomPoint = series.getParent().dataCoordToCoord(sitrakaXAtIndex, minMaxRegion.getMinValue(x));
          // With a vertical x axis, values run along screen x, so the whisker is drawn
          // horizontally.
          if (xAxis.isVertical()) {
            drawHorizontalMinMaxRegion(graphics, series, dataPoint, sitrakaXAtIndex, topPoint, bottomPoint);
          } else {
            drawVerticalMinMaxRegion(graphics, series, dataPoint, sitrakaXAtIndex, topPoint, bottomPoint);
          }
        }
      }
    }
  }

  private void drawHorizontalMinMaxRegion(
      Graphics graphics,
      ChartDataViewSeries series,
      Point dataPoint,
      double sitrakaXAtIndex,
      Point topPoint,
      Point bottomPoint) {
    // The pixel x of the y axis max and min are the limits. For example, ends at x 40 and 120 with
    // the axis spanning 50..100 give a clamped line from 50 to 100 and no caps, because both ends
    // lie outside.
    final JCAxis yAxis = series.getParent().getYAxis();
    final int maxYAxis = series.getParent().dataCoordToCoord(sitrakaXAtIndex, yAxis.getMax()).x;
    final int minYAxis = series.getParent().dataCoordToCoord(sitrakaXAtIndex, yAxis.getMin()).x;

    Point minPoint = new Point(Math.min(bottomPoint.x, topPoint.x), dataPoint.y);
    Point maxPoint = new Point(Math.max(bottomPoint.x, topPoint.x), dataPoint.y);

    Point allowedMaxPoint = new Point(Math.min(maxPoint.x, maxYAxis), dataPoint.y);
    Point allowedMinPoint = new Point(Math.max(minPoint.x, minYAxis), dataPoint.y);

    drawHorizontalUnderlay(graphics, allowedMinPoint, allowedMaxPoint);

    // If the region lies wholly beyond one axis end, the clamped limits cross, and nothing more is
    // drawn after the underlay.
    if (allowedMaxPoint.x < allowedMinPoint.x) {
      return;
    }

    // A cap is drawn only at an end that lies inside the axis range; a clipped end gets none.
    if (maxYAxis >= maxPoint.x) {
      drawVerticalLine(graphics, maxPoint);
    }
    if (minYAxis <= minPoint.x) {
      drawVerticalLine(graphics, minPoint);
    }
    drawBlackVerticalLine(graphics, allowedMinPoint, allowedMaxPoint);
  }

  private void drawVerticalMinMaxRegion(
      Graphics graphics,
      ChartDataViewSeries series,
      Point dataPoint,
      double sitrakaXAtIndex,
      Point topPoint,
      Point bottomPoint) {
    // Screen y grows downward, so the axis minimum gives the larger pixel y. For example, ends at
    // y 30 and 200 with the axis spanning 50..180 are clamped to 50..180.
    final JCAxis yAxis = series.getParent().getYAxis();
    final int maxYAxisY = series.getParent().dataCoordToCoord(sitrakaXAtIndex, yAxis.getMin()).y;
    final int minYAxisY = series.getParent().dataCoordToCoord(sitrakaXAtIndex, yAxis.getMax()).y;

    Point minPoint = new Point(dataPoint.x, Math.min(bottomPoint.y, topPoint.y));
    Point maxPoint = new Point(dataPoint.x, Math.max(bottomPoint.y, topPoint.y));

    Point allowedMaxPoint = new Point(dataPoint.x, Math.min(maxPoint.y, maxYAxisY));
    Point allowedMinPoint = new Point(dataPoint.x, Math.max(minPoint.y, minYAxisY));

    drawVerticalUnderlay(graphics, allowedMinPoint, allowedMaxPoint);

    if (allowedMaxPoint.y < allowedMinPoint.y) {
      return;
    }

    if (maxYAxisY >= maxPoint.y) {
      drawHorizontalLine(graphics, maxPoint);
    }
    if (minYAxisY <= minPoint.y) {
      drawHorizontalLine(graphics, minPoint);
    }
    drawBlackVerticalLine(graphics, allowedMinPoint, allowedMaxPoint);
  }

  /**
   * Band 3 pixels wide, centred on the whisker's x.
   */
  private void drawVerticalUnderlay(Graphics graphics, Point minPoint, Point maxPoint) {
    graphics.setColor(UNDERLAY_COLOR);
    graphics.fillRect(minPoint.x - 1, minPoint.y, 3, maxPoint.y - minPoint.y);
  }

  private void drawHorizontalUnderlay(Graphics graphics, Point minPoint, Point maxPoint) {
    graphics.setColor(UNDERLAY_COLOR);
    graphics.fillRect(minPoint.x, minPoint.y - 1, maxPoint.x - minPoint.x, 3);
  }

  private void drawBlackVerticalLine(Graphics graphics, Point start, Point end) {
    graphics.setColor(SYMBOL_COLOR);
    graphics.drawLine(start.x, start.y, end.x, end.y);
  }

  /**
   * Cap across a vertical whisker: a 7x3 gray box under a 5-pixel dark tick.
   */
  private void drawHorizontalLine(Graphics graphics, Point centerPoint) {
    graphics.setColor(Color.LIGHT_GRAY);
    graphics.fillRect(centerPoint.x - 3, centerPoint.y - 1, 7, 3);
    graphics.setColor(SYMBOL_COLOR);
    graphics.drawLine(centerPoint.x - 2, centerPoint.y, centerPoint.x + 2, centerPoint.y);
  }

  /**
   * Cap across a horizontal whisker: a 3x7 gray box under a 5-pixel dark tick.
   */
  private void drawVerticalLine(Graphics graphics, Point centerPoint) {
    graphics.setColor(Color.LIGHT_GRAY);
    graphics.fillRect(centerPoint.x - 1, centerPoint.y - 3, 3, 7);
    graphics.setColor(SYMBOL_COLOR);
    graphics.drawLine(centerPoint.x, centerPoint.y - 2, centerPoint.x, centerPoint.y + 2);
  }

  private Point unpick(int x, ChartDataViewSeries series) {
    try {
      return getChart().unpick(x, series);
    } catch (NullPointerException exception) {
      // a failing unpick is treated as "no point available"
      return null;
    }

  }

  public void add(DMinMaxRegion minMaxRegion) {
    minMaxRegionSeries.add(minMaxRegion);
  }

  /**
   * Matches the series by identity and removes only the first matching region.
   */
  public void removeMinMaxRegionFor(ChartDataViewSeries sitrakaSeries) {
    Iterator iter = minMaxRegionSeries.iterator();
    while (iter.hasNext()) {
      DMinMaxRegion region = (DMinMaxRegion) iter.next();
      if (region.getSitrakaSeries() == sitrakaSeries) {
        iter.remove();
        return;
      }
    }
  }

  public void removeAll() {
    minMaxRegionSeries.clear();
  }
}
