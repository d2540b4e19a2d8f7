/*
 * Holds the single x-axis and y-axis, both non-null and fixed at construction, that the chart
 * converter builds once and hands to every series group creation.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DYAxis;

import net.gallanix.commons.core.util.Ensure;

public class AxesPool {

  private final DXAxis xAxis;
  private final DYAxis yAxis;

  public AxesPool(
      final DXAxis xAxis,
      final DYAxis yAxis) {
    Ensure.ensureArgumentNotNull(xAxis);
    Ensure.ensureArgumentNotNull(yAxis);
    this.xAxis = xAxis;
    this.yAxis = yAxis;
  }

  public DXAxis getXAxis() {
    return xAxis;
  }

  public DYAxis getYAxis() {
    return yAxis;
  }

}
