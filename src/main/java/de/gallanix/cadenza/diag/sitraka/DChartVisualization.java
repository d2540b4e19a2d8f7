/*
 * Gives access to a visualization's DChart and its type, both as an int and as an object.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;

public interface DChartVisualization {

  public DChart getDChart();

  public int getVisualizationType();

  public DChartVisualizationType getChartVisualizationType();
}
