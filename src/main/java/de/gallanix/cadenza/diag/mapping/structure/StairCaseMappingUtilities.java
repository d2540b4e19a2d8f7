/*
 * Static style helpers for staircase interval views. Each styled view series gets no symbol, and
 * takes its line colour, fill colour, symbol colour and line width from its data series'
 * properties. The array overload styles a run of view series; the other overload styles one view
 * series from any data series index.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCChartStyle;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DSymbol;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class StairCaseMappingUtilities {

  /**
   * Throwing here keeps the utility class from being instantiated, even by reflection.
   */
  private StairCaseMappingUtilities() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * Styles view series 0 to n-1 from data series series[0] to series[n-1], in array order.
   */
  public static void setStyle(DDataSeriesGroup group, ChartDataView chartDataView, int[] series) {
    for (int i = 0; i < series.length; i++) {
      final JCChartStyle style = chartDataView.getSeries(i).getStyle();
      style.setSymbolShape(DSymbol.NONE.getIndex());
      style.setLineColor(group.getDataSeries(series[i]).getProperties().getColor());
      style.setLineWidth(group.getDataSeries(series[i]).getProperties().getLineWidth());
      style.setFillColor(group.getDataSeries(series[i]).getProperties().getColor());
      style.setSymbolColor(group.getDataSeries(series[i]).getProperties().getColor());
    }
  }

  /**
   * Styles the single view series i from data series dataSeriesIndex. The two indices are
   * independent, so the caller must pair them correctly.
   */
  public static void setStyle(DDataSeriesGroup group, ChartDataView chartDataView, int i,
      int dataSeriesIndex) {
    final JCChartStyle style = chartDataView.getSeries(i).getStyle();
    style.setSymbolShape(DSymbol.NONE.getIndex());
    style.setLineColor(group.getDataSeries(dataSeriesIndex).getProperties().getColor());
    style.setLineWidth(group.getDataSeries(dataSeriesIndex).getProperties().getLineWidth());
    style.setFillColor(group.getDataSeries(dataSeriesIndex).getProperties().getColor());
    style.setSymbolColor(group.getDataSeries(dataSeriesIndex).getProperties().getColor());
  }

}
