/*
 * Paints every axis label in the chart's label container, in insertion order, through renderLabel.
 * A ThirdPartyBugException from one label is swallowed, so the remaining labels are still painted.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Graphics2D;

public class AxisLabelRenderer extends AbstractChartLabelRenderer {

  public AxisLabelRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintAxisLabels(Graphics2D graphics) {
    final MappedChartLabelContainer labelContainer = getChart().getLabelContainer();
    final MappedAxisLabel[] axisLabels = labelContainer.getAllAxisLabels();
    for (int index = 0; index < axisLabels.length; index++) {
      renderAxisLabel(graphics, axisLabels[index]);
    }
  }

  /**
   * The exception is caught per label, so one failing label does not stop painting.
   */
  private void renderAxisLabel(Graphics2D graphics, MappedAxisLabel label) {
    try {
      renderLabel(graphics, label);
    }
    catch (final ThirdPartyBugException e) {
      // Ignore it during drawing. We already own a bug in a 3rd party library.
    }
  }
}
