/*
 * Turns a data series group into a chart data model that supplies labels. Subclasses supply the
 * index values, and this base class turns them into x coordinates through the group's x axis. When
 * enabled, it also turns them into point labels. Series labels and the data source name are always
 * null, so the chart gets no names from this model.
 */
package de.gallanix.cadenza.diag.mapping.data;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.datasource.DDataManager;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractDataAdapter implements LabelledChartDataModel, ChartDataModel {

  /**
   * Set once at construction and checked together with the x axis label setting before any point
   * labels are built.
   */
  private boolean isPointLabelsVisible;
  protected DDataSeriesGroup group;

  public AbstractDataAdapter(DDataSeriesGroup group, boolean isPointLabelsVisible) {
    this.group = group;
    this.isPointLabelsVisible = isPointLabelsVisible;
  }

  @Override
  public final double[] getXSeries(int index) {
    // The series index is ignored, so every series shares one x array. Each index value is mapped
    // through the x axis, so three index values give three doubles in the same order.
    Object[] indexValues = getIndexValues();
    DXAxis xa = group.getXAxis();
    double[] x = new double[indexValues.length];
    for (int i = 0; i < indexValues.length; i++) {
      x[i] = xa.getDoubleValueFor(indexValues[i]);
    }
    return x;
  }

  protected final DDataManager getDataManager() {
    return group.getDataManager();
  }

  @Override
  public final String[] getPointLabels() {
    DOrthogonalDirection groupDirection = group.getOrthogonalDirection();
    // Labels are built only when this flag and the axis label setting of the x axis for the
    // group's direction are both on. Otherwise null is returned.
    if (isPointLabelsVisible && group.getXAxis(groupDirection).getProperties().isAxisLabelsVisible()) {
      Object[] indexValues = getIndexValues();
      String[] x = new String[indexValues.length];
      for (int i = 0; i < x.length; i++) {
        x[i] = ObjectUtilities.toString(indexValues[i]);
      }
      return x;
    }
    else {
      return null;
    }
  }

  /**
   * The length and order of this array fix the point count used by both getXSeries and
   * getPointLabels.
   */
  protected abstract Object[] getIndexValues();

  @Override
  public final String[] getSeriesLabels() {
    return null;
  }

  @Override
  public final String getDataSourceName() {
    return null;
  }
}
