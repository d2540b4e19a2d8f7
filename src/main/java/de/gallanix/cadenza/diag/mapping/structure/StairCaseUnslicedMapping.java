/*
 * Builds a staircase chart in two steps. The parent class first draws the unsliced chart, then one
 * extra chart data view is added that draws interval lines for the same curves. That extra view
 * reads its data through StairCaseDataAdapter, uses the hole value of the group's data manager, is
 * drawn on the chart's existing x and y axes and is hidden from the legend. One
 * StaircaseViewUpdateListener is registered on the properties of every mapped series, so later
 * changes reach the extra view.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.mapping.SitrakaMappingUtilities;
import de.gallanix.cadenza.diag.mapping.StairCaseDataAdapter;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.structure.staircase.ISpecialSeriesMappingListener;
import de.gallanix.cadenza.diag.mapping.structure.staircase.StaircaseViewUpdateListener;

public class StairCaseUnslicedMapping extends DefaultUnslicedMapping {

  public StairCaseUnslicedMapping(final WrappedChartDataView dataView,
      final DDataSeriesGroup dataSeriesGroup, final DChartTypeProperties chartTypeProperties) {
    super(dataView, dataSeriesGroup, chartTypeProperties, DChartType.STAIR_CASE_CHART);
  }

  @Override
  public void createUnslicedChart(final int[] indizes, final boolean showLabels) {
    super.createUnslicedChart(indizes, showLabels);
    // This runs after the parent call, so the interval view is added behind the views the parent
    // created.
    addIntervalLines(indizes);
  }

  private void addIntervalLines(final int[] curves) {
    final ChartDataView chartDataView = new ChartDataView();
    SitrakaMappingUtilities.adaptHoleValue(
        getDataSeriesGroup().getDataManager(),
        chartDataView);
    chartDataView.setName("");
    final ChartDataModel dataSource = new StairCaseDataAdapter(getDataSeriesGroup(), curves);
    chartDataView.setDataSource(dataSource);
    // Using getNumData() as the index places the new view after every data view already on the
    // chart.
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(0);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());
    chartDataView.setVisibleInLegend(false);
    final ISpecialSeriesMappingListener specialSeriesMappingListener = new StaircaseViewUpdateListener(
        chartDataView, getDataSeriesGroup(), curves);
    // sitrakaIndex is a series position inside the new view, and curves[sitrakaIndex] is the
    // matching index in the group. For curves {2, 5}, view series 1 takes its style and visibility
    // from group series 5.
    for (int sitrakaIndex = 0; sitrakaIndex < curves.length; sitrakaIndex++) {
      StairCaseMappingUtilities.setStyle(getDataSeriesGroup(), chartDataView, sitrakaIndex, curves[sitrakaIndex]);
      final DDataSeries dataSeries = getDataSeriesGroup().getDataSeries(curves[sitrakaIndex]);
      final DDataSeriesProperties dataSeriesProperties = dataSeries.getProperties();
      chartDataView.getSeries(sitrakaIndex).setVisible(dataSeriesProperties.isVisible());
      // Every mapped series gets the same listener instance, so a change to any of them refreshes
      // the whole view.
      dataSeriesProperties.setSpecialSeriesMappingListener(specialSeriesMappingListener);
    }
  }
}
