/*
 * Exposes one reference value series of a data series group as a read-only JClass data model with
 * a single series. Both the x and the y array hold one entry per data series in the direction
 * opposite the group's orthogonal direction.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DXAxis;

/**
 *
 * Wrapper to hand over the sliced values of a reference value data series
 * to a sitraka chart as a model with a single series.
 *
 */
public class SlicedReferenceValueDataAdapter implements ChartDataModel, EditableChartDataModel {

  private DDataSeriesGroup group;
  private int[] seriesIndices;

  public SlicedReferenceValueDataAdapter(DDataSeriesGroup group, int[] seriesIndices) {
    this.group = group;
    this.seriesIndices = seriesIndices;
  }

  private double[] createEmptyArrayOfDataSeriesCountLength() {
    return new double[group.getDataManager().getDataSeriesCount(group.getOrthogonalDirection().getOpposite())];
  }

  /**
   * Each x value is the group's x axis applied to the index value at that position.
   */
  public double[] getXSeries(int index) {
    final double[] x = createEmptyArrayOfDataSeriesCountLength();
    final DXAxis xa = group.getXAxis();
    for (int i = 0; i < x.length; i++) {
      x[i] = xa.getDoubleValueFor(group.getDataManager().getIndexValue(i, group.getOrthogonalDirection().getOpposite()));
    }
    return x;
  }

  public double[] getYSeries(int index) {
    final double[] y = createEmptyArrayOfDataSeriesCountLength();
    for (int i = 0; i < y.length; i++) {
      // Only seriesIndices[0] is read, so the array must hold at least one index.
      if (group.getDataManager().hasReferenceValueAt(i, seriesIndices[0], group.getOrthogonalDirection())) {
        y[i] = group.getDataManager().getReferenceValueAt(i, seriesIndices[0], group.getOrthogonalDirection());
      } else
        y[i] = 0.0; // missing reference values become zero
    }
    return y;
  }

  public int getNumSeries() {
    return 1;
  }

  /**
   * Returning false rejects every edit the chart attempts.
   */
  public boolean setDataItem(int index, int seriesIndex, double value) {
    return false;
  }

}
