/*
 * Adds interval lines on top of the default orthogonal slice chart. Once the superclass has mapped
 * the series, a further chart data view is appended to the chart. It is fed by a staircase adapter
 * over the chosen series only, styled per series as symbol-free lines, and kept out of the legend.
 * All mapped series share one update listener, and each line series starts with the visibility of
 * its data series.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.mapping.SitrakaMappingUtilities;
import de.gallanix.cadenza.diag.mapping.StairCaseDataAdapter;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.structure.staircase.ISpecialSeriesMappingListener;
import de.gallanix.cadenza.diag.mapping.structure.staircase.StaircaseViewUpdateListener;

public class StairCaseOrthogonalSliceMapping extends DefaultOrthogonalSliceMapping {

  public StairCaseOrthogonalSliceMapping(WrappedChartDataView dataView,
      DDataSeriesGroup seriesGroup, DChartTypeProperties properties) {
    super(dataView, seriesGroup, properties, DChartType.STAIR_CASE_CHART);
  }

  @Override
  public void createOrthogonallySlicedChart(int[] series, boolean annotations) {
    // The superclass runs first, so the interval view is appended after whatever it added.
    super.createOrthogonallySlicedChart(series, annotations);
    addIntervalLines(series);
  }

  private void addIntervalLines(int[] series) {
    final ChartDataView chartDataView = new ChartDataView();
    // Hole value handling is adapted on the new view through the group's data manager before the
    // data source is set.
    SitrakaMappingUtilities.adaptHoleValue(getDataSeriesGroup().getDataManager(), chartDataView);
    chartDataView.setName("");

    // Unlike the diagonal variant, the adapter receives no point indices.
    final ChartDataModel dataSource = new StairCaseDataAdapter(getDataSeriesGroup(), series);
    chartDataView.setDataSource(dataSource);
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(0);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());
    chartDataView.setVisibleInLegend(false);

    // One listener is created for the view, the group and the full series array, and the same
    // instance is set on every series' properties.
    final ISpecialSeriesMappingListener specialSeriesMappingListener =
        new StaircaseViewUpdateListener(chartDataView, getDataSeriesGroup(), series);
    for (int i = 0; i < series.length; i++) {
      final int index = i;
      // View series index is styled from data series series[index].
      StairCaseMappingUtilities.setStyle(getDataSeriesGroup(), chartDataView, index, series[index]);
      final DDataSeriesProperties properties =
          getDataSeriesGroup().getDataSeries(series[index]).getProperties();
      chartDataView.getSeries(i).setVisible(properties.isVisible());
      properties.setSpecialSeriesMappingListener(specialSeriesMappingListener);
    }
  }
}
