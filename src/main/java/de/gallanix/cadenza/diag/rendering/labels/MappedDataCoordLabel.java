/*
 * Label placed at a fixed data coordinate (x, y) in a wrapped chart data view. Offset, anchor,
 * font and visibility come from the DChartDataCoordLabel. The raw position is the pixel point of
 * (x, y), which AbstractMappedChartLabel then offsets and anchors.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import com.klg.jclass.chart.JCChart;

import de.gallanix.cadenza.diag.DChartDataCoordLabel;
import de.gallanix.cadenza.diag.DChartLabel;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.rendering.SitrakaCoordinateUtiltites;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Point;

public class MappedDataCoordLabel extends AbstractMappedChartLabel {

  private final DChartDataCoordLabel label;
  private final WrappedChartDataView chartDataView;
  /**
   * x and y are values in the data view's axis units, not pixels.
   */
  private final double x;
  private final double y;

  public MappedDataCoordLabel(
      DChartDataCoordLabel label,
      WrappedChartDataView chartDataView,
      double x,
      double y) {
    this.label = label;
    this.chartDataView = chartDataView;
    this.x = x;
    this.y = y;
  }

  @Override
  protected final DChartLabel getChartLabel() {
    return label;
  }

  /**
   * Visibility depends only on the label properties, not on the data view.
   */
  public boolean isVisible() {
    return label.getProperties().isVisible();
  }

  @Override
  protected final Point getUnmodifiedSitrakaPosition(JCChart chart) throws ThirdPartyBugException {
    return SitrakaCoordinateUtiltites.getDataCoordPoint(chartDataView.getChartDataView(), x, y);
  }
}
