/*
 * Adapts a map chart to IVisualizedChart. The map chart's AWT tree lock serves as the update lock,
 * and repaints are passed straight to it.
 */
package de.gallanix.cadenza.diag.mapping.util;

import de.gallanix.cadenza.diag.sitraka.DMapChart;

public class MapChartVisualizedChart implements IVisualizedChart {

  private final DMapChart chart;

  public MapChartVisualizedChart(final DMapChart chart) {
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
