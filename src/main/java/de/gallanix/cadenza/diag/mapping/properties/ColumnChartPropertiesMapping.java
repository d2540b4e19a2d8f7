/*
 * Applies column-chart properties to a column chart view: the shared outline color, then the
 * cluster width from the properties on the view's bar format.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCBarChartFormat;

import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DColumnChartProperties;

public class ColumnChartPropertiesMapping extends DefaultChartTypePropertiesMapping {

  @Override
  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    super.mapProperties(chartDataView, properties);
    // Like the bar mapping, this needs a bar format and column-chart properties, or a cast throws
    // ClassCastException.
    JCBarChartFormat chartFormat = (JCBarChartFormat) chartDataView.getChartFormat();
    chartFormat.setClusterWidth(((DColumnChartProperties) properties).getClusterWidth());
  }

}
