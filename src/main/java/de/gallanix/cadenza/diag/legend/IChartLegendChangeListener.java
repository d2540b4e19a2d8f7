/*
 * Callback that receives notice when a chart legend's structure changes.
 */
package de.gallanix.cadenza.diag.legend;

public interface IChartLegendChangeListener {

  public void legendStructureChanged();
}
