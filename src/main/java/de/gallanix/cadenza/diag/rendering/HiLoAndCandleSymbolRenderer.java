/*
 * Draws short horizontal ticks at the data points of hi-lo charts, clipped to the plot area. It
 * walks the visible views whose type code is 7 and steps through their series in groups of four.
 * For each group it draws ticks for the first two series in the first series' line colour.
 * Afterwards it restores the previous clip.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class HiLoAndCandleSymbolRenderer extends AbstractChartRenderer {

  public HiLoAndCandleSymbolRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintHiLoAndCandleSymbols(Graphics g) {
    Rectangle oldClipBounds = g.getClipBounds();

    g.setClip(getChart().getPlotAreaRegion());
    for (int i = 0; i < getChart().getNumData(); i++) {
      ChartDataView cdv = getChart().getDataView(i);
      if (cdv.isVisible()) {
        // JClass chart type code for hi-lo charts
        if (cdv.getChartType() == 7) {
          for (int seriesIndex = 0; seriesIndex < cdv.getNumSeries(); seriesIndex += 4) {
            // A view with a single series gets no ticks.
            if (cdv.getNumSeries() != 1) {
              g.setColor(cdv.getSeries(seriesIndex).getStyle().getLineColor());
              paintHorizontalCandleLines(g, cdv, cdv.getSeries(seriesIndex));
              paintHorizontalCandleLines(g, cdv, cdv.getSeries(seriesIndex + 1));
            }
          }
        }
      }
    }
    g.setClip(oldClipBounds);
  }

  private void paintHorizontalCandleLines(Graphics g, ChartDataView cdv, ChartDataViewSeries series) {
    int x = 0;
    int maxIndex = series.maxYIndex();
    while (x < maxIndex) {
      double xx = series.getX(x);
      double yy = series.getY(x);
      Point p = cdv.dataCoordToCoord(xx, yy);
      if (p != null) {
        // Each tick is four pixels wide and centred on the point: a point at x=50 gives a line
        // from 48 to 52.
        g.drawLine(p.x - 2, p.y, p.x + 2, p.y);
      }
      x++;
    }
  }
}
