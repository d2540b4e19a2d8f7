/*
 * Wraps a ChartAreaOptionsPanel as the chart area tab; setChart hands the chart's chart and
 * chart-area properties to the options panel.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.pro.ChartAreaOptionsPanel;

public class ChartAreaPanel extends PropertyControlPanel {

  private final ChartAreaOptionsPanel chartAreaOptionsPanel = new ChartAreaOptionsPanel();

  public ChartAreaPanel() {
    this(null);
  }

  public ChartAreaPanel(DChart chart) {
    super(getText("visualizer.chartAreaTab"));
    // A null chart leaves the options panel without properties until setChart is called.
    if (chart != null) {
      setChart(chart);
    }
    addComponent(chartAreaOptionsPanel.getContent());
  }

  public void setChart(DChart chart) {
    chartAreaOptionsPanel.setProperties(chart.getChartProperties(), chart.getChartAreaProperties());
  }
}
