/*
 * Exposes chosen curves of a group's data as an editable 2d chart model. Chart series i always
 * means data series curves[i], and point indexes count along the opposite direction. Edits,
 * selection and highlight queries are all forwarded to the data manager with the group's
 * direction, so both indexes must be in range for the curves array and the manager.
 */
package de.gallanix.cadenza.diag.mapping.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;

public class DDataAdapter2d extends AbstractDataAdapter implements ChartDataModel, EditableChartDataModel {

  /**
   * Maps chart series positions to data manager series numbers. Its length is the series count
   * reported to the chart.
   */
  protected int[] curves;

  public DDataAdapter2d(DDataSeriesGroup group, int[] curves, boolean isAnnotated) {
    super(group, isAnnotated);
    this.curves = curves;
  }

  @Override
  public boolean setDataItem(int seriesIndex, int pointIndex, double newValue) {
    boolean direction = group.getOrthogonalDirection().isOrthogonalDirection();
    // The value is written only when the manager reports the cell as editable. Returning false
    // tells the chart the edit was not applied.
    if (getDataManager().isDataCellEditable(pointIndex, curves[seriesIndex], direction)) {
      getDataManager().setDataValueAt(newValue, pointIndex, curves[seriesIndex], direction);
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public int getNumSeries() {
    return curves.length;
  }

  @Override
  public double[] getYSeries(int index) {
    // The array length is the series count of the opposite direction, which is one value per
    // point. With curves {2, 4}, getYSeries(1) reads data series 4 at points 0 to n-1.
    double[] y = new double[getDataManager().getDataSeriesCount(group.getOrthogonalDirection().getOpposite())];
    for (int i = 0; i < y.length; i++) {
      y[i] = getDataManager().getDataValueAt(i, curves[index], group.getOrthogonalDirection());
    }
    return y;
  }

  public void setSelected(int seriesIndex, int pointIndex, boolean selected) {
    boolean direction = group.getOrthogonalDirection().isOrthogonalDirection();
    getDataManager().setDataCellSelected(pointIndex, curves[seriesIndex], direction, selected);
  }

  public boolean isSelected(int seriesIndex, int pointIndex) {
    boolean direction = group.getOrthogonalDirection().isOrthogonalDirection();
    return getDataManager().isDataCellSelected(pointIndex, curves[seriesIndex], direction);
  }

  public boolean isHighlighted(int seriesIndex, int pointIndex) {
    // Unlike the selection calls, this passes the direction object itself rather than its boolean
    // form.
    return getDataManager().isDataCellHighlighted(pointIndex, curves[seriesIndex], group.getOrthogonalDirection());
  }

  public void clearSelection() {
    getDataManager().clearSelection();
  }

  @Override
  protected Object[] getIndexValues() {
    // The opposite direction is used so the index values have the same count as the points
    // returned by getYSeries.
    DOrthogonalDirection indexDirection = group.getOrthogonalDirection().getOpposite();
    Object[] x = new Object[getDataManager().getDataSeriesCount(indexDirection)];
    for (int i = 0; i < x.length; i++) {
      x[i] = getDataManager().getIndexValue(i, indexDirection);
    }
    return x;
  }

  public void setSelectionAdjusting(boolean adjusting) {
    getDataManager().setSelectionAdjusting(adjusting);
  }

}
