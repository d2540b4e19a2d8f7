/*
 * Builds a read-only chart model from chosen series of the group's data. Each series shows every
 * point along the opposite direction. Values equal to the manager's hole value become negative
 * infinity, which is also the hole value reported to the chart. Every edit is refused.
 */
package de.gallanix.cadenza.diag.mapping.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;
import com.klg.jclass.chart.HoleValueChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;

public class DDataAdapterOrthogonalSlice extends AbstractDataAdapter implements ChartDataModel,
    HoleValueChartDataModel, EditableChartDataModel {

  /**
   * Chart series i reads data series dataSeries[i], and the array length is the series count.
   */
  private int[] dataSeries;

  public DDataAdapterOrthogonalSlice(DDataSeriesGroup group, int[] dataSeries, boolean isPointLabelsVisible) {
    super(group, isPointLabelsVisible);
    this.dataSeries = dataSeries;
  }

  @Override
  public int getNumSeries() {
    return dataSeries.length;
  }

  @Override
  public double[] getYSeries(int index) {
    DOrthogonalDirection direction = group.getOrthogonalDirection();
    // One value per series of the opposite direction, so all series share the same length as
    // getIndexValues.
    double[] y = new double[getDataManager().getDataSeriesCount(direction.getOpposite())];
    for (int i = 0; i < y.length; i++) {
      y[i] = mapHoleValue(getDataManager().getDataValueAt(i, dataSeries[index], direction));
    }
    return y;
  }

  @Override
  public double getHoleValue() {
    return Double.NEGATIVE_INFINITY;
  }

  protected double mapHoleValue(double value) {
    // Replacement applies only when the manager defines a hole value. The comparison is exact
    // equality, so nearby values pass through unchanged.
    if (getDataManager().hasHoleValue() && value == getDataManager().getHoleValue()) {
      value = getHoleValue();
    }
    return value;
  }

  @Override
  public boolean setDataItem(int seriesIndex, int pointIndex, double newValue) {
    // Always false, so chart edits are never written back.
    return false;
  }

  @Override
  protected Object[] getIndexValues() {
    DOrthogonalDirection groupDirection = group.getOrthogonalDirection();
    DOrthogonalDirection oppositeDirection = groupDirection.getOpposite();
    // Covers every point of the opposite direction in order, matching the positions read by
    // getYSeries.
    Object[] x = new Object[getDataManager().getDataSeriesCount(oppositeDirection)];
    for (int i = 0; i < x.length; i++) {
      x[i] = getDataManager().getIndexValue(i, oppositeDirection);
    }
    return x;
  }

}
