/*
 * Applies the outline color and then clears the point symbol on every series of the view.
 */
package de.gallanix.cadenza.diag.mapping.properties;

import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.DChartTypeProperties;

public class RectangleChartPropertiesMapping extends DefaultChartTypePropertiesMapping {

  @Override
  public void mapProperties(ChartDataView chartDataView, DChartTypeProperties properties) {
    super.mapProperties(chartDataView, properties);
    // Runs after the super call, so symbols are cleared whatever the shared mapping set.
    removeSupportingPointSymbol(chartDataView);
  }

  private void removeSupportingPointSymbol(ChartDataView chartDataView) {
    // Loops over every series the view currently has, so an empty view changes nothing.
    for (int index = 0; index < chartDataView.getNumSeries(); index++) {
      // shape 0: no symbol
      chartDataView.getChartStyle(index).getSymbolStyle().setShape(0);
    }
  }
}
