/*
 * Extends the default diagonal slice mapping with an extra view of reference values. Before the
 * regular series are mapped, a new chart data view is appended to the chart. It is fed by a
 * reference value adapter over the chosen series and points, given a cluster width computed from
 * the series count, coloured with the reference colour and kept out of the legend. Each reference
 * series follows its data series' visibility, both at creation and on later property changes.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCBarChartFormat;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DReferenceValueChartProperties;
import de.gallanix.cadenza.diag.mapping.DiagonalReferenceValueDataAdapter;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ReferenceValueDiagonalSliceMapping extends DefaultDiagonalSliceMapping {

  public ReferenceValueDiagonalSliceMapping(
      WrappedChartDataView dataView,
      DDataSeriesGroup seriesGroup,
      DChartTypeProperties properties) {
    super(dataView, seriesGroup, properties, DChartType.REFERENCE_VALUE_CHART);
  }
  
  private void addDiagonalReferenceColumn(int[] series, int[] points) {
    // The cast requires the properties passed at construction to be reference value chart
    // properties.
    final DReferenceValueChartProperties properties = (DReferenceValueChartProperties) getProperties();

    final ChartDataView chartDataView = new ChartDataView();
    chartDataView.setName("");
    chartDataView.setVisibleInLegend(false);
    chartDataView.setDataSource(new DiagonalReferenceValueDataAdapter(getDataSeriesGroup(), series, points));
    // Appending at getNumData() places the view after every view the chart already holds.
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(9);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());

    // The cast relies on the chart type set above giving this view a bar chart format.
    final JCBarChartFormat barChartFormat = (JCBarChartFormat) chartDataView.getChartFormat();
    int clusterWidth = ReferenceValueMappingUtilities.getReferenceClusterWidth(series);
    barChartFormat.setClusterWidth(clusterWidth);

    ReferenceValueMappingUtilities.setReferenceColor(chartDataView, properties);
    for (int i = 0; i < series.length; i++) {
      final int index = i;
      final DDataSeriesProperties seriesProperties = getDataSeriesGroup().getDataSeries(series[index]).getProperties();
      chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
      // The listener reacts to any property change and re-reads visibility. It uses the index
      // captured for this iteration, so each listener keeps to its own series.
      seriesProperties.addPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
          chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
        }
      });
    }
    mapHoleValue(chartDataView);
  }

  @Override
  public void createDiagonallySlicedChart(int[] series, int[] points, boolean annotations,
      boolean createSpecialAnnotation) {
    // The reference view is added before the superclass maps the regular series.
    addDiagonalReferenceColumn(series, points );
    super.createDiagonallySlicedChart(series, points, annotations, createSpecialAnnotation);
  }
}
