/*
 * Chart area that passes tooltip creation, location and text to its parent chart, so that tooltips
 * over the plotting area come from the chart.
 */
package de.gallanix.cadenza.diag.view2d;

import com.klg.jclass.chart.JCChart;
import com.klg.jclass.chart.JCChartArea;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;

@SuppressWarnings("serial")
public class WrappedJCChartArea extends JCChartArea {

  private final JCChart parentChart;

  public WrappedJCChartArea(JCChart parentChart) {
    this.parentChart = parentChart;
  }

  @Override
  public JToolTip createToolTip() {
    return parentChart.createToolTip();
  }

  @Override
  public Point getToolTipLocation(MouseEvent e) {
    return parentChart.getToolTipLocation(e);
  }

  @Override
  public String getToolTipText(MouseEvent e) {
    return parentChart.getToolTipText(e);
  }
}
