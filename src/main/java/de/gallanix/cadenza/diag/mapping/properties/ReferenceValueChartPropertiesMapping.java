/*
 * Runs the column mapping and then replaces its cluster settings with fixed values.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCBarChartFormat;

import de.gallanix.cadenza.diag.DChartTypeProperties;

public class ReferenceValueChartPropertiesMapping extends ColumnChartPropertiesMapping {

  @Override
  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    super.mapProperties(chartDataView, properties);
    final JCBarChartFormat chartFormat = (JCBarChartFormat) chartDataView.getChartFormat();
    // These values are set after the super call on purpose: they overwrite the width the column
    // mapping took from the properties, so the configured cluster width never takes effect here.
    chartFormat.setClusterOverlap(-50);
    chartFormat.setClusterWidth(80);
  }
}
