/*
 * Paints the chart's data index labels first and its data coordinate labels second, so coordinate
 * labels are drawn on top where the two overlap. Each label goes through renderLabel on its own. A
 * ThirdPartyBugException drops only the label that raised it.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Graphics2D;

public class ChartLabelRenderer extends AbstractChartLabelRenderer {

  public ChartLabelRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintChartLabels(Graphics2D graphics) {
    final MappedChartLabelContainer labelContainer = getChart().getLabelContainer();
    renderDataIndexLabels(graphics, labelContainer.getChartDataIndexLabels());
    renderDataCoordLabels(graphics, labelContainer.getDataCoordLabels());
  }

  private void renderDataIndexLabels(
      Graphics2D graphics,
      MappedChartDataIndexLabel[] indexLabels) {
    for (int i = 0; i < indexLabels.length; i++) {
      final MappedChartDataIndexLabel label = indexLabels[i];
      try {
        // Only labels marked hidable are checked against the chart's hidden state. Labels that are
        // not hidable are rendered regardless of isHidden.
        if (label.getDataIndexLabel().isHidable() && getChart().isHidden(label)) {
          continue;
        }
        renderLabel(graphics, label);
      }
      catch (final ThirdPartyBugException e) {
        // Ignore it during drawing. We already own a bug in a 3rd party library.
      }
    }
  }

  /**
   * These labels have no hide check, so every entry in the array is passed to renderLabel.
   */
  private void renderDataCoordLabels(Graphics2D graphics, MappedDataCoordLabel[] dataCoordLabels) {
    for (int i = 0; i < dataCoordLabels.length; i++) {
      final IMappedChartLabel label = dataCoordLabels[i];
      try {
        renderLabel(graphics, label);
      }
      catch (final ThirdPartyBugException e) {
        // Ignore it during drawing. We already own a bug in a 3rd party library.
      }
    }
  }
}
