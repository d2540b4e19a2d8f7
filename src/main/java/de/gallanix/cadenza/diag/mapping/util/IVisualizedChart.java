package de.gallanix.cadenza.diag.mapping.util;

/**
 * Common view of a rendered chart for updating its visualization under a lock.
 */
public interface IVisualizedChart {

  /**
   * Should be locked while updating the visualization of that chart.
   */
  Object getUpdateVisualizationLock();

  void repaint();
}
