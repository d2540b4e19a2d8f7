/*
 * Adds interval lines on top of the default diagonal slice chart. After the superclass has mapped
 * the series, a second chart data view is appended to the chart. It is fed by a staircase adapter
 * over the chosen series and points, styled per series as lines without symbols, and hidden from
 * the legend. One update listener is shared by the properties of every mapped series, and each
 * line series starts with its data series' visibility.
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

/**
 * A type of chart used for showing interval data, it describes the data
 * by intervals in either the horizontal or vertical direction.
 */
public class StairCaseDiagonalSliceMapping extends DefaultDiagonalSliceMapping {

  public StairCaseDiagonalSliceMapping(WrappedChartDataView dataView,
      DDataSeriesGroup seriesGroup, DChartTypeProperties properties) {
    super(dataView, seriesGroup, properties, DChartType.STAIR_CASE_CHART);
  }

  @Override
  public void createDiagonallySlicedChart(int[] series, int[] points, boolean annotated,
      boolean createSpecialAnnotation) {
    // Calling super first means the interval view is appended after whatever the default mapping
    // added.
    super.createDiagonallySlicedChart(series, points, annotated, createSpecialAnnotation);
    addIntervalLines(series, points);
  }

  private void addIntervalLines(int[] series, int[] points) {
    final ChartDataView chartDataView = new ChartDataView();
    // Hole value handling is adapted on the new view using the group's data manager, before the
    // data source is attached.
    SitrakaMappingUtilities.adaptHoleValue(getDataSeriesGroup().getDataManager(), chartDataView);
    chartDataView.setName("");

    final ChartDataModel dataSource = new StairCaseDataAdapter(getDataSeriesGroup(), series, points);
    chartDataView.setDataSource(dataSource);
    // The view goes in at getNumData(), after every existing view.
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(0);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());
    chartDataView.setVisibleInLegend(false);

    // A single listener instance is built from the view, the group and the whole series array, and
    // is installed on every series' properties below.
    final ISpecialSeriesMappingListener specialSeriesMappingListener =
        new StaircaseViewUpdateListener(chartDataView, getDataSeriesGroup(), series);
    for (int i = 0; i < series.length; i++) {
      // View series i is styled and shown according to data series series[i].
      StairCaseMappingUtilities.setStyle(getDataSeriesGroup(), chartDataView, i, series[i]);
      final DDataSeriesProperties properties =
          getDataSeriesGroup().getDataSeries(series[i]).getProperties();
      chartDataView.getSeries(i).setVisible(properties.isVisible());
      properties.setSpecialSeriesMappingListener(specialSeriesMappingListener);
    }
  }
}
