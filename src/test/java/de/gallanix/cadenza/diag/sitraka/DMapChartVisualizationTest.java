/*
 * Checks that after initMinMaxDefiningChart the window holding the first map chart is no longer
 * displayable. That means its native resources have been released.
 */
package de.gallanix.cadenza.diag.sitraka;

import static org.junit.Assert.assertFalse;

import de.gallanix.cadenza.diag.DChart;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class DMapChartVisualizationTest {

  @Test
  public void theFrameThatLaysOutTheFirstMapChartIsReleased() {
    DChart chart = new DChart();
    DMapChartVisualization visualization = new DMapChartVisualization(chart);
    visualization.addMapChart(new DMapChart(chart));
    visualization.initMinMaxDefiningChart();
    assertFalse(SwingUtilities.getWindowAncestor(visualization.getMapChart(0)).isDisplayable());
  }
}
