/*
 * Fills a legend builder with groups and items that describe the given chart.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChart;

public interface IChartLegendBuildStrategy {

  void buildLegend(DBusinessChartLegendBuilder builder, DChart chart);
}
