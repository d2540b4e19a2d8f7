/*
 * Static helpers that copy chart axes and build a new chart whose groups read the same data
 * sources as an original chart. The chart copy walks the groups in order, creating a group over
 * each original data source and geo reference. It clones that group's axes and copies its
 * orientation and chart type models, then finally takes over the chart and legend properties.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartTypeModel;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DYAxis;

import java.util.Hashtable;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class DChartUtilities {

  private DChartUtilities() {
    // only static use
    throw new UnreachableCodeReachedException();
  }

  public static DXAxis getClone(DXAxis originalAxis) {
    // Keeps the annotation method and takes a clone of the X axis properties.
    DXAxis axis = new DXAxis(originalAxis.getAnnotationMethod());
    axis.setProperties(originalAxis.getXAxisProperties().getClone());
    return axis;
  }

  public static DYAxis getClone(DYAxis originalAxis) {
    DYAxis axis = new DYAxis();
    axis.getYAxisProperties().setMax(originalAxis.getYAxisProperties().getMax());
    axis.getYAxisProperties().setMin(originalAxis.getYAxisProperties().getMin());
    axis.setProperties(originalAxis.getYAxisProperties().getClone());
    return axis;
  }

  public static DChart getCloneUsingSameDataSources(DChart originalChart) {
    DChart chart = new DChart();
    // Maps each original axis to its clone, so groups that shared one axis instance also share its
    // clone. Hashtable does not accept null keys, so every group must have a Y axis and both X
    // axes.
    Hashtable xAxisInstances = new Hashtable();
    Hashtable yAxisInstances = new Hashtable();
    // Example: two groups sharing one Y axis yield a single Y clone that both new groups use.
    int groupCount = originalChart.getDataSeriesGroupCount();
    for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
      DDataSeriesGroup originalGroup = originalChart.getDataSeriesGroup(groupIndex);
      DDataSeriesGroup group = new DDataSeriesGroup(originalGroup.getDataManager().getDataSource());
      group.getDataManager().setGeoReference(originalGroup.getDataManager().getGeoReference());

      DYAxis originalYAxis = originalGroup.getYAxis();
      if (yAxisInstances.containsKey(originalYAxis)) {
        group.setYAxis((DYAxis)yAxisInstances.get(originalYAxis));
      }
      else {
        DYAxis yAxis = getClone(originalYAxis);
        yAxisInstances.put(originalYAxis, yAxis);

        group.setYAxis(yAxis);
      }

      DXAxis originalXAxis = originalGroup.getXAxis(DOrthogonalDirection.COLUMNS);
      if (xAxisInstances.containsKey(originalXAxis)) {
        group
            .setXAxis((DXAxis)xAxisInstances.get(originalXAxis), DOrthogonalDirection.COLUMNS);
      }
      else {
        DXAxis xAxis = getClone(originalXAxis);
        xAxisInstances.put(originalXAxis, xAxis);

        group.setXAxis(xAxis, DOrthogonalDirection.COLUMNS);
      }

      // Column and row X axes share one map, so an axis used in both directions maps to a single
      // clone.
      originalXAxis = originalGroup.getXAxis(DOrthogonalDirection.ROWS);
      if (xAxisInstances.containsKey(originalXAxis)) {
        group.setXAxis((DXAxis)xAxisInstances.get(originalXAxis), DOrthogonalDirection.ROWS);
      }
      else {
        DXAxis xAxis = getClone(originalXAxis);
        xAxisInstances.put(originalXAxis, xAxis);

        group.setXAxis(xAxis, DOrthogonalDirection.ROWS);
      }

      group.setOrthogonalDirection(originalGroup.getOrthogonalDirection());

      DChartTypeModel typeModel = originalGroup.getChartTypeModel(DOrthogonalDirection.ROWS);
      group.applyChartTypeModel(typeModel, DOrthogonalDirection.ROWS);

      typeModel = originalGroup.getChartTypeModel(DOrthogonalDirection.COLUMNS);
      group.applyChartTypeModel(typeModel, DOrthogonalDirection.COLUMNS);

      int seriesCount = group.getDataSeriesCount();
      for (int i = 0; i < seriesCount; i++) {
      }
      chart.addDataSeriesGroup(group);
    }
    // The original's property objects are passed straight to the setters; no clone is made here.
    chart.setChartProperties(originalChart.getChartProperties());
    chart.setLegendProperties(originalChart.getLegendProperties());
    return chart;
  }

}
