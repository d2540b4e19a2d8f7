/*
 * Computes value ranges for chart axes from data series groups. getYMinMaxRange feeds one shared
 * MinMaxDoubleValueBuilder, group by group, with visible unstacked values (skipping NaN and hole
 * values), per-point stacked sums from StackedSeriesCollector and min/max region bounds, then
 * wraps the builder's extremes in a MinMaxRange. getOptionalXMinMaxRange instead collects index
 * and interval values mapped through an AxisLabelMapping, and does so only for date or value
 * annotation when a rectangle chart is present. Every helper reads data through the group's
 * DDataManager along the group's orthogonal direction.
 */
package de.gallanix.cadenza.diag.util;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DHoleValueDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.mapping.AxisLabelMapping;
import de.gallanix.cadenza.diag.structure.groups.DataSeriesGroupCollection;
import de.gallanix.lib.tools.MinMaxRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.number.IDoubleValueAddable;
import net.gallanix.commons.core.number.MinMaxDoubleValueBuilder;

public class DataUtilities extends Utilities {

  /**
   * Sorts a group's stacked series by chart type once, at construction, so later calls reuse the
   * fixed lists. Bars, areas and columns are stacked separately rather than summed together.
   */
  public static class StackedSeriesCollector {

    private final DDataSeriesGroup group;
    private final List columnSeries = new ArrayList();
    private final List areaSeries = new ArrayList();
    private final List barSeries = new ArrayList();

    public StackedSeriesCollector(DDataSeriesGroup group) {
      this.group = group;
      filterSeries();
    }

    private void filterSeries() {
      DDataSeries[] series = group.getDataSeries();
      for (int index = 0; index < series.length; index++) {
        DDataSeries nextSeries = series[index];
        DChartType chartType = nextSeries.getChartType();
        // A stacked series of any other chart type lands in none of the lists and so adds nothing
        // to the range.
        if (chartType.isStacked()) {
          if (chartType == DChartType.STACKED_AREA_CHART) {
            areaSeries.add(nextSeries);
          }
          if (chartType == DChartType.STACKED_BAR_CHART) {
            barSeries.add(nextSeries);
          }
          if (chartType == DChartType.STACKED_COLUMN_CHART) {
            columnSeries.add(nextSeries);
          }
        }
      }
    }

    /**
     * Adds one positive sum per data point for each nonempty list, in bar, area, column order.
     */
    public void addStackedMaximum(IDoubleValueAddable builder) {
      DDataManager dataManager = group.getDataManager();
      addStackedMaximum(builder, dataManager, barSeries);
      addStackedMaximum(builder, dataManager, areaSeries);
      addStackedMaximum(builder, dataManager, columnSeries);
    }

    public void addStackedMinimum(MinMaxDoubleValueBuilder builder) {
      DDataManager dataManager = group.getDataManager();
      addStackedMinimum(builder, dataManager, barSeries);
      addStackedMinimum(builder, dataManager, areaSeries);
      addStackedMinimum(builder, dataManager, columnSeries);
    }

    /**
     * For each data point, sums only the negative values of the list's visible series and adds
     * that sum, e.g. values 3, -2 and -4 give -6. A point with no negatives adds 0, so a nonempty
     * list always pulls 0 into the range.
     */
    private void addStackedMinimum(
        IDoubleValueAddable builder,
        DDataManager dataManager,
        List seriesList) {
      if (seriesList.size() == 0) {
        return;
      }
      DOrthogonalDirection direction = group.getOrthogonalDirection();
      // The number of data points is the series count in the opposite direction: with series in
      // columns, each row is one point.
      for (int dataPoint = 0; dataPoint < group.getNumberOfDataSeries(direction.getOpposite()); dataPoint++) {
        double dataPointValueCount = 0;
        Iterator series = seriesList.iterator();
        while (series.hasNext()) {
          DDataSeries aSeries = (DDataSeries) series.next();
          if (!aSeries.getProperties().isVisible()) {
            continue;
          }
          double value = dataManager.getDataValueAt(
              dataPoint,
              aSeries.getSeriesIndex(),
              direction);
          // Hole values and NaN are left out of the sum, as are values of the wrong sign.
          if (value != dataManager.getHoleValue() && !Double.isNaN(value)
              && value < 0) {
            dataPointValueCount += value;
          }
        }
        builder.add(dataPointValueCount);
      }
    }

    /**
     * Mirrors addStackedMinimum but sums positive values, so 3, -2 and 5 at one point add 8.
     */
    private void addStackedMaximum(
        IDoubleValueAddable builder,
        DDataManager dataManager,
        List seriesList) {
      if (seriesList.size() == 0) {
        return;
      }
      DOrthogonalDirection direction = group.getOrthogonalDirection();
      for (int dataPoint = 0; dataPoint < group.getNumberOfDataSeries(direction.getOpposite()); dataPoint++) {
        double dataPointValueCount = 0;
        Iterator series = seriesList.iterator();
        while (series.hasNext()) {
          DDataSeries aSeries = (DDataSeries) series.next();
          if (!aSeries.getProperties().isVisible()) {
            continue;
          }
          double value = dataManager.getDataValueAt(
              dataPoint,
              aSeries.getSeriesIndex(),
              direction);
          if (value != dataManager.getHoleValue() && !Double.isNaN(value)
              && value > 0) {
            dataPointValueCount += value;
          }
        }
        builder.add(dataPointValueCount);
      }
    }
  }

  /**
   * Returns NaN when the source has no hole value; since NaN equals no double, the later value ==
   * holeValue tests then match nothing and only the isNaN checks filter.
   */
  private static double getHoleValue(DDataSource dataSource) {
    double holeValue = Double.NaN;
    if (dataSource instanceof DHoleValueDataSource) {
      DHoleValueDataSource holeDataSource = (DHoleValueDataSource) dataSource;
      if (holeDataSource.hasHoleValue()) {
        holeValue = holeDataSource.getHoleValue();
      }

    }
    return holeValue;
  }

  /**
   * Yields NaN both when no reference value exists at the point and when the value equals the hole
   * value.
   */
  private static double getReferenceValueAt(
      DDataSeriesGroup group,
      int dataPoint,
      int seriesIndex,
      double holeValue) {
    DDataManager dataManager = group.getDataManager();
    if (!dataManager.hasReferenceValueAt(
        dataPoint,
        seriesIndex,
        group.getOrthogonalDirection())) {
      return Double.NaN;
    }
    double value = dataManager.getReferenceValueAt(
        dataPoint,
        seriesIndex,
        group.getOrthogonalDirection());
    if (value == holeValue) {
      return Double.NaN;
    }
    return value;
  }

  /**
   * For each data point of the series, adds the data value unless it is NaN or the hole value.
   * Reference value charts on a DReferenceValueDataSource also add the point's reference value as
   * returned by getReferenceValueAt.
   */
  private static void addUnstackedDataValue(
      IDoubleValueAddable builder,
      DDataSeriesGroup group,
      DDataSeries series,
      double holeValue) {
    DDataManager dataManager = group.getDataManager();
    for (int dataPoint = 0; dataPoint < group.getNumberOfDataSeries(group.getOrthogonalDirection().getOpposite()); dataPoint++) {
      double value = dataManager.getDataValueAt(
          dataPoint,
          series.getSeriesIndex(),
          group.getOrthogonalDirection());
      DDataSource dataSource = dataManager.getDataSource();
      if (dataSource instanceof DReferenceValueDataSource
          && series.getChartType() == DChartType.REFERENCE_VALUE_CHART) {
        builder.add(getReferenceValueAt(
            group,
            dataPoint,
            series.getSeriesIndex(),
            holeValue));
      }
      if (!Double.isNaN(value) && value != holeValue) {
        builder.add(value);
      }
    }
  }

  /**
   * Walks every cell of the data manager. The series owning a cell is its column index when series
   * run in columns, otherwise its row index, and the cell's max and min are both added when
   * isMinMaxRegionRelevant holds.
   */
  private static void addShownMinMaxValues(
      IDoubleValueAddable builder,
      DDataSeriesGroup group) {
    DDataManager dataManager = group.getDataManager();
    for (int row = 0; row < dataManager.getDataRowCount(); row++) {
      for (int column = 0; column < dataManager.getDataColumnCount(); column++) {
        int dataSeriesIndex = group.getOrthogonalDirection() == DOrthogonalDirection.COLUMNS
            ? column
            : row;
        if (isMinMaxRegionRelevant(group, row, column, dataSeriesIndex)) {
          builder.add(dataManager.getMaxValueAt(row, column));
          builder.add(dataManager.getMinValueAt(row, column));
        }
      }
    }
  }

  /**
   * A cell is relevant only where the manager has min/max data and the series either shows its
   * min/max region or is drawn as a rectangle chart.
   */
  private static boolean isMinMaxRegionRelevant(
      DDataSeriesGroup group,
      int row,
      int column,
      int dataSeriesIndex) {
    DDataManager dataManager = group.getDataManager();
    return dataManager.hasMinMaxDataAt(row, column)
        && (group.getDataSeries(dataSeriesIndex).getProperties().showsMinMaxRegion() || group.getChartType(
            dataSeriesIndex) == DChartType.RECTANGLE);
  }

  private static void addDataValues(
      IDoubleValueAddable builder,
      DDataSeriesGroup group,
      double holeValue) {
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      DDataSeries series = group.getDataSeries(seriesIndex);
      if (series.getProperties().isVisible()
          && !series.getChartType().isStacked()) {
        // Chart types whose fresh properties are normed to zero add 0.0, so values from 4 to 9
        // widen to a range of 0 to 9.
        if (series.getChartType().createPropertiesInstance().normedToZero()) {
          builder.add(0.0);
        }
        addUnstackedDataValue(builder, group, group.getDataSeries(seriesIndex), holeValue);
      }
    }
  }

  /**
   * Each group contributes in a fixed order: unstacked values, then stacked sums, then min/max
   * regions. The hole value is looked up once per group from its data manager.
   */
  public static MinMaxRange getYMinMaxRange(DataSeriesGroupCollection groups) {
    MinMaxDoubleValueBuilder builder = new MinMaxDoubleValueBuilder();
    for (int i = 0; i < groups.getDataSeriesGroupCount(); i++) {
      addDataValues(
          builder,
          groups.getDataSeriesGroup(i),
          getHoleValue(groups.getDataSeriesGroup(i).getDataManager()));
      StackedSeriesCollector stackedSeriesCollector = new StackedSeriesCollector(
          groups.getDataSeriesGroup(i));
      stackedSeriesCollector.addStackedMaximum(builder);
      stackedSeriesCollector.addStackedMinimum(builder);
      addShownMinMaxValues(builder, groups.getDataSeriesGroup(i));
    }
    return new MinMaxRange(builder.getMinimum(0), builder.getMaximum(100));
  }

  /**
   * Returns null unless the label mapping annotates dates or values and some group uses the
   * rectangle chart type.
   */
  public static MinMaxRange getOptionalXMinMaxRange(
      AxisLabelMapping labelMapping,
      DataSeriesGroupCollection groups) {
    if (!(labelMapping.getAnnotationMethod() == AnnotationMethod.DATES || labelMapping.getAnnotationMethod() == AnnotationMethod.VALUES)) {
      return null;
    }
    if (!containsRectangleChartType(groups)) {
      return null;
    }
    MinMaxDoubleValueBuilder builder = new MinMaxDoubleValueBuilder();
    for (int i = 0; i < groups.getDataSeriesGroupCount(); i++) {
      addXValues(builder, groups.getDataSeriesGroup(i), labelMapping);
    }
    // NaN is passed to both getters, and a NaN from either makes the method return null instead of
    // a range.
    if (Double.isNaN(builder.getMinimum(Double.NaN))
        || Double.isNaN(builder.getMaximum(Double.NaN))) {
      return null;
    }
    return new MinMaxRange(builder.getMinimum(Double.NaN), builder
        .getMaximum(Double.NaN));
  }

  /**
   * For each visible series and each point, adds the point's index value mapped to a double. Where
   * the series has interval data it also adds the non-null interval start and end, so intervals
   * reaching past the index values widen the range.
   */
  private static void addXValues(
      IDoubleValueAddable builder,
      DDataSeriesGroup group,
      AxisLabelMapping labelMapping) {
    DDataManager dataManager = group.getDataManager();
    // The point count is the data manager's series count in the opposite direction, as in the data
    // point loops elsewhere.
    int pointCount = dataManager.getDataSeriesCount(group
        .getOrthogonalDirection()
        .getOpposite());
    for (int seriesIndex = 0; seriesIndex < group.getDataSeriesCount(); seriesIndex++) {
      DDataSeries series = group.getDataSeries(seriesIndex);
      if (!series.getProperties().isVisible()) {
        continue;
      }
      for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
        Object indexValue = dataManager.getIndexValue(pointIndex, group
            .getOrthogonalDirection()
            .getOpposite());
        builder.add(labelMapping.getDoubleValueFor(indexValue));
        if (dataManager.getDataSource() instanceof DIntervalDataSource
            && dataManager.hasIntervalDataFor(
                seriesIndex,
                group.getOrthogonalDirection())) {
          Object intervalStartValue = dataManager.getIntervalStartValueAt(
              seriesIndex,
              pointIndex,
              group.getOrthogonalDirection().getOpposite());
          if (intervalStartValue != null) {
            builder.add(labelMapping.getDoubleValueFor(intervalStartValue));
          }
          Object intervalEndValue = dataManager.getIntervalEndValueAt(
              seriesIndex,
              pointIndex,
              group.getOrthogonalDirection().getOpposite());
          if (intervalEndValue != null) {
            builder.add(labelMapping.getDoubleValueFor(intervalEndValue));
          }
        }
      }
    }
  }

  /**
   * Stops at the first group whose chart type model uses RECTANGLE.
   */
  private static boolean containsRectangleChartType(DataSeriesGroupCollection groups) {
    for (int i = 0; i < groups.getDataSeriesGroupCount(); i++) {
      if (groups.getDataSeriesGroup(i).getChartTypeModel().usesChartType(
          DChartType.RECTANGLE)) {
        return true;
      }
    }
    return false;
  }

}
