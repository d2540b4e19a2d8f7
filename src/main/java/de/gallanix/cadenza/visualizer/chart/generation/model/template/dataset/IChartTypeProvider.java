/*
 * Supplies a chart type; DataSet implements it by returning its current DChartType.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset;

import de.gallanix.cadenza.diag.DChartType;

public interface IChartTypeProvider {

  public DChartType getChartType();
}
