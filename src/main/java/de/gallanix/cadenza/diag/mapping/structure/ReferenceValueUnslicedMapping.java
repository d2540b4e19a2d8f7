/*
 * Extends the default unsliced mapping with a reference value view. Before the series are mapped,
 * a chart data view is appended at the chart's next free data index. It is fed by a reference
 * value adapter over the chosen series, given the shared cluster width, coloured with the
 * reference colour and left out of the legend. Each view series mirrors its data series'
 * visibility, initially and after every property change.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCBarChartFormat;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DReferenceValueChartProperties;
import de.gallanix.cadenza.diag.mapping.EntireReferenceValueDataAdapter;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ReferenceValueUnslicedMapping extends DefaultUnslicedMapping {

  public ReferenceValueUnslicedMapping(
      WrappedChartDataView dataView,
      DDataSeriesGroup group,
      DChartTypeProperties properties) {
    super(dataView, group, properties, DChartType.REFERENCE_VALUE_CHART);
  }

  @Override
  public void createUnslicedChart(int[] series, boolean annotated) {
    // The reference view is appended before the superclass builds the unsliced chart.
    addReferenceColumns(series);
    super.createUnslicedChart(series, annotated);
  }

  private void addReferenceColumns(int[] series) {
    // The cast requires reference value chart properties to have been passed at construction.
    final DReferenceValueChartProperties properties =
    (DReferenceValueChartProperties) getProperties();

    final ChartDataView chartDataView = new ChartDataView();
    chartDataView.setName("");
    chartDataView.setVisibleInLegend(false);
    chartDataView.setDataSource(new EntireReferenceValueDataAdapter(getDataSeriesGroup(), series));
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(9);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());

    // This cast holds only if the chart type set above yields a bar chart format.
    final JCBarChartFormat barChartFormat = (JCBarChartFormat) chartDataView.getChartFormat();
    final int clusterWidth = ReferenceValueMappingUtilities.getReferenceClusterWidth(series);
    barChartFormat.setClusterWidth(clusterWidth);

    ReferenceValueMappingUtilities.setReferenceColor(chartDataView, properties);
    for (int i = 0; i < series.length; i++) {
      final int index = i;
      final DDataSeriesProperties seriesProperties = getDataSeriesGroup().getDataSeries(series[index]).getProperties();

      chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
      // The anonymous listener captures index per iteration and re-applies visibility on any
      // property change, not just changes to visibility.
      seriesProperties.addPropertyChangeListener(
          new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
              chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
            }
          });
    }
    // The hole value mapping is applied to this extra view as well.
    mapHoleValue(chartDataView);
  }
}
