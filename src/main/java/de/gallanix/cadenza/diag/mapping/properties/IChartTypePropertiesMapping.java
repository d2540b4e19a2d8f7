/*
 * Contract for pushing one chart type's properties onto a chart data view.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChartTypeProperties;

public interface IChartTypePropertiesMapping {

  public void mapProperties(final ChartDataView chartDataView, final DChartTypeProperties properties);

}
