/*
 * A chart label pinned to a data coordinate: an x value in the x axis's own terms and a numeric y.
 * createBusinessChart converts x through the axis and adds a mapped label to the chart's label
 * container, skipping x values the axis does not accept. removeLabelFromChart removes the drawn
 * label again.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.rendering.labels.MappedDataCoordLabel;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

public class DChartDataCoordLabel extends DChartLabel {

  private final Object x;
  private final double y;

  public DChartDataCoordLabel(String text, Object x, double y) {
    super(text);
    this.x = x;
    this.y = y;
  }

  public Object getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public void createBusinessChart(
      WrappedJCChart sitrakaChart,
      DXAxis xa,
      WrappedChartDataView chartDataView) {
    
    // An x value the axis does not accept produces no label and no error.
    if (!xa.isValidAxisObject(getX())) {
      return;
    }
    
    sitrakaChart.getLabelContainer().addDataCoordLabel(
        new MappedDataCoordLabel(
            this,
            chartDataView,
            getAxisDoubleForCoordinate(xa, x),
            y));
  }

  private static double getAxisDoubleForCoordinate(DXAxis xAxis, Object coordinate) {
    // A NullPointerException from the lookup is rethrown as an IllegalArgumentException that names
    // the coordinate.
    try {
      return xAxis.getDoubleValueFor(coordinate);
    }
    catch (NullPointerException exception) {
      String message = "Coordinate " + coordinate + " not defined on currently used xAxis.";
      throw new IllegalArgumentException(message);
    }
  }

  public void removeLabelFromChart(WrappedJCChart sitrakaChart) {
    // Does nothing when no label is attached; resetting it to null afterwards makes a repeated
    // call a no-op.
    if (getSitrakaLabel() == null) {
      return;
    }
    sitrakaChart.getChartLabelManager().removeChartLabel(getSitrakaLabel());
    setSitrakaLabel(null);
  }

  @Override
  public String toString() {
    return "DataCoordLabel[" + getText() + "," + x + "," + y + "]";
  }
}
