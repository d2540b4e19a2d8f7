/*
 * Applies the outline color and then switches the view's area format between absolute stacking and
 * 100 percent stacking.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAreaChartFormat;

import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DStackedAreaChartProperties;

public class StackedAreaPropertiesMapping extends DefaultChartTypePropertiesMapping {

  @Override
  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    // The view must use an area format and the properties must be stacked-area properties,
    // otherwise a cast throws ClassCastException.
    super.mapProperties(chartDataView, properties);
    ((JCAreaChartFormat) chartDataView.getChartFormat()).set100Percent(((DStackedAreaChartProperties) properties)
        .is100Percent());
  }
}
