/*
 * Gives access to a DChart instance.
 */
package de.gallanix.cadenza.diag;

public interface IDChartProvider {

  public DChart getDChart();
}
