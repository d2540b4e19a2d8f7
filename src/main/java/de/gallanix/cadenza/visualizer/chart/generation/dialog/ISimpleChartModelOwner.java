/*
 * Owner of a chart model that the options dialog reads from and writes applied copies to.
 */
package de.gallanix.cadenza.visualizer.chart.generation.dialog;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;

public interface ISimpleChartModelOwner {

  public void setModel(SimpleChartGenerationModel model);

  public SimpleChartGenerationModel getModel();

}
