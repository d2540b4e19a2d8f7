/*
 * Builds a read-only chart model from a chosen list of series and a chosen list of points. Each
 * chart series reads its listed data series at the listed point positions only, so every series
 * has dataPoints.length values. Values equal to the manager's hole value are replaced by negative
 * infinity, the value getHoleValue reports to the chart. Every edit is refused.
 */
package de.gallanix.cadenza.diag.mapping.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;
import com.klg.jclass.chart.HoleValueChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;

public class DDataAdapterDiagonalSlice extends AbstractDataAdapter implements ChartDataModel,
    HoleValueChartDataModel, EditableChartDataModel, LabelledChartDataModel {

  /**
   * Chart series i reads data series dataSeries[i].
   */
  protected int[] dataSeries;
  /**
   * Point positions along the opposite direction, shared by every series in this order.
   */
  protected int[] dataPoints;

  public DDataAdapterDiagonalSlice(
      DDataSeriesGroup group,
      int[] dataSeries,
      int[] dataPoints,
      boolean pointLabelsVisible) {
    super(group, pointLabelsVisible);
    this.dataSeries = dataSeries;
    this.dataPoints = dataPoints;
  }

  @Override
  public int getNumSeries() {
    return dataSeries.length;
  }

  @Override
  public double[] getYSeries(int index) {
    DOrthogonalDirection direction = group.getOrthogonalDirection();
    int n = dataPoints.length;
    double[] y = new double[n];
    for (int i = 0; i < n; i++) {
      // With dataSeries {1, 3} and dataPoints {0, 4, 7}, getYSeries(1) returns series 3 at points
      // 0, 4 and 7.
      y[i] = mapHoleValue(getDataManager().getDataValueAt(dataPoints[i], dataSeries[index], direction));
    }
    return y;
  }

  @Override
  public double getHoleValue() {
    return Double.NEGATIVE_INFINITY;
  }

  protected double mapHoleValue(double value) {
    // Replacement happens only when the manager defines a hole value, and it uses exact double
    // equality.
    if (getDataManager().hasHoleValue() && value == getDataManager().getHoleValue()) {
      value = getHoleValue();
    }
    return value;
  }

  @Override
  public boolean setDataItem(int seriesIndex, int pointIndex, double newValue) {
    // Edits are always rejected, which keeps this model read-only.
    return false;
  }

  @Override
  protected Object[] getIndexValues() {
    DOrthogonalDirection groupDirection = group.getOrthogonalDirection();
    DOrthogonalDirection oppositeDirection = groupDirection.getOpposite();
    int n = dataPoints.length;
    Object[] x = new Object[n];
    for (int i = 0; i < n; i++) {
      // Reads the same dataPoints positions along the opposite direction, so x values and labels
      // line up with getYSeries.
      x[i] = getDataManager().getIndexValue(dataPoints[i], oppositeDirection);
    }
    return x;
  }

}
