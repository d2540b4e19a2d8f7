/*
 * Looks up which of an axis's visualizations is actually placed on a given chart, either from its
 * annotated or from its plain variants. Whether x or y axes of the chart area are searched depends
 * only on whether the axis is a DXAxis.
 */
package de.gallanix.cadenza.diag.mapping;

import de.gallanix.cadenza.diag.DAxis;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.axis.IAxisVisualization;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

public class AxisMapping {

  /**
   * Searches the annotated visualizations; null when none of them is on this chart.
   */
  public static IAxisVisualization getAnnotationSitrakaAxis(WrappedJCChart sitrakaChart, DAxis dAxis) {
    return extractUsedFromVector(
        sitrakaChart,
        dAxis.getAnnotatedAxisVisualizations(),
        isXAxis(dAxis));
  }

  public static IAxisVisualization getPlainSitrakaAxis(WrappedJCChart sitrakaChart, DAxis dAxis) {
    return extractUsedFromVector(
        sitrakaChart,
        dAxis.getPlainAxisVisualizations(),
        isXAxis(dAxis));
  }

  private static boolean isXAxis(DAxis dAxis) {
    return dAxis instanceof DXAxis;
  }

  /**
   * Returns the first visualization in array order whose library axis is among the chart area's x
   * axes (for an x axis) or y axes. An empty array or no match gives null.
   */
  private static IAxisVisualization extractUsedFromVector(
      WrappedJCChart sitrakaChart,
      IAxisVisualization[] axisVisualizations,
      boolean isXAxis) {
    for (int index = 0; index < axisVisualizations.length; index++) {
      final IAxisVisualization axisVisualization = axisVisualizations[index];
      if (isXAxis) {
        if (sitrakaChart.getChartArea().getXAxes().contains(axisVisualization.getSitrakaAxis())) {
          return axisVisualization;
        }
      }
      else {
        if (sitrakaChart.getChartArea().getYAxes().contains(axisVisualization.getSitrakaAxis())) {
          return axisVisualization;
        }
      }
    }
    return null;
  }

}
