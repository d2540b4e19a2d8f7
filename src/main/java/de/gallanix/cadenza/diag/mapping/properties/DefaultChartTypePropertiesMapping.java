/*
 * Base mapping that copies the actual outline color from the properties onto the chart view; the
 * other mappings call this first and then add their own settings.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChartTypeProperties;

public class DefaultChartTypePropertiesMapping implements IChartTypePropertiesMapping {

  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    chartDataView.setOutlineColor(properties.getActualOutlineColor());
  }
}
