/*
 * Applies the outline color and then copies the 100 percent flag and the cluster width from the
 * stacked-bar properties onto the view's bar format.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCBarChartFormat;

import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DStackedBarChartProperties;

public class StackedBarPropertiesMapping extends DefaultChartTypePropertiesMapping {

  @Override
  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    super.mapProperties(chartDataView, properties);

    // The properties must be stacked-bar properties and the format a bar format, otherwise a cast
    // throws ClassCastException.
    final DStackedBarChartProperties stackedProperties = (DStackedBarChartProperties) properties;

    final JCBarChartFormat chartFormat = (JCBarChartFormat) chartDataView.getChartFormat();

    // A true flag scales each stacked cluster to the full 100 percent instead of its absolute sum.
    chartFormat.set100Percent(stackedProperties.is100Percent());
    chartFormat.setClusterWidth(stackedProperties.getClusterWidth());
  }
}
