/*
 * Adapts a 2D business chart to IVisualizedChart. It also exposes the wrapped chart component and
 * the business chart itself, and forwards dispose to the business chart.
 */
package de.gallanix.cadenza.diag.mapping.util;

import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

public class BusinessChartVisualizedChart implements IVisualizedChart {

  private final DBusinessChart chart;

  public BusinessChartVisualizedChart(final DBusinessChart chart) {
    this.chart = chart;
  }

  @Override
  public Object getUpdateVisualizationLock() {
    // The lock is taken from the inner chart component, not from the business chart, so code that
    // updates the visualization must use this object.
    return chart.getSitrakaChart().getTreeLock();
  }

  public WrappedJCChart getJCChart() {
    return chart.getSitrakaChart();
  }

  @Override
  public void repaint() {
    chart.repaint();
  }

  public DBusinessChart getBusinessChart() {
    return chart;
  }

  public void dispose() {
    chart.dispose();
  }
}
