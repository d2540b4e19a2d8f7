/*
 * Extends the default orthogonal slice mapping with a reference value view. Before the superclass
 * maps the series, a new chart data view is appended at the chart's next free data index. It is
 * fed by a reference value adapter over the chosen series, sized with the shared cluster width
 * rule, painted in the reference colour and hidden from the legend. Each of its series copies its
 * data series' visibility now and whenever that series' properties change.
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

public class ReferenceValueOrthogonalSliceMapping extends DefaultOrthogonalSliceMapping {

  public ReferenceValueOrthogonalSliceMapping(WrappedChartDataView dataView,
      DDataSeriesGroup seriesGroup,
      DChartTypeProperties properties) {
    super(dataView, seriesGroup, properties, DChartType.REFERENCE_VALUE_CHART);
  }

  @Override
  public void createOrthogonallySlicedChart(int[] series, boolean annotations) {
    // Adding the reference view first puts it in place before the regular series are mapped.
    addSlicedReferenceColumn(series);
    super.createOrthogonallySlicedChart(series, annotations);
  }

  private void addSlicedReferenceColumn(int[] series) {
    // The cast requires reference value chart properties to have been passed at construction.
    final DReferenceValueChartProperties properties = (DReferenceValueChartProperties) getProperties();

    final ChartDataView chartDataView = new ChartDataView();
    chartDataView.setName("");
    chartDataView.setVisibleInLegend(false);
    // Unlike the diagonal variant, the adapter is given no point indices.
    chartDataView.setDataSource(new EntireReferenceValueDataAdapter(getDataSeriesGroup(), series));
    getSitrakaChart().setDataView(getSitrakaChart().getNumData(), chartDataView);
    chartDataView.setChartType(9);
    chartDataView.setXAxis(getXAxisVisualization().getSitrakaAxis());
    chartDataView.setYAxis(getYAxisVisualization().getSitrakaAxis());

    // The cast depends on the chart type set above producing a bar chart format.
    final JCBarChartFormat barChartFormat = (JCBarChartFormat) chartDataView.getChartFormat();
    int clusterWidth = ReferenceValueMappingUtilities.getReferenceClusterWidth(series);
    barChartFormat.setClusterWidth(clusterWidth);

    ReferenceValueMappingUtilities.setReferenceColor(chartDataView, properties);
    for (int i = 0; i < series.length; i++) {
      final int index = i;
      final DDataSeriesProperties seriesProperties = getDataSeriesGroup().getDataSeries(series[index]).getProperties();
      chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
      // Each listener captures its own index and re-reads visibility on any property change of
      // that series.
      seriesProperties.addPropertyChangeListener(new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent evt) {
          chartDataView.getSeries(index).setVisible(seriesProperties.isVisible());
        }
      });
    }
    // The hole value is applied to the reference view as well as to the main one.
    mapHoleValue(chartDataView);
  }


}
