/*
 * Adapts a 3D business chart to IVisualizedChart. The chart's AWT tree lock serves as the update
 * lock, and repaints are forwarded to the chart.
 */
package de.gallanix.cadenza.diag.mapping.util;

import de.gallanix.cadenza.diag.sitraka.DBusinessChart3d;

public class BusinessChart3dVisualizedChart implements IVisualizedChart {

  private final DBusinessChart3d chart;

  public BusinessChart3dVisualizedChart(final DBusinessChart3d chart) {
    this.chart = chart;
  }

  @Override
  public Object getUpdateVisualizationLock() {
    return chart.getTreeLock();
  }

  @Override
  public void repaint() {
    chart.repaint();
  }

}
