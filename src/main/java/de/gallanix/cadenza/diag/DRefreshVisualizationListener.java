/*
 * Callback interface whose single method signals that a visualization should be refreshed.
 */
package de.gallanix.cadenza.diag;

public interface DRefreshVisualizationListener {
  public void refreshVisualization();
}
