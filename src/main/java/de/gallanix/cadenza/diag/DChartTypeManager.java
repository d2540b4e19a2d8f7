package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.structure.IDiagonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.IOrthogonalSliceMapping;
import de.gallanix.cadenza.diag.mapping.structure.IUnslicedMapping;
import de.gallanix.cadenza.diag.util.Utilities;

/**
 * Holds the series indices assigned to a single chart type. They are stored flat, in groups of the
 * type's series count, in the order they were added.
 */
public class DChartTypeManager {

  private DChartType chartType;
  private int[] dataSeries;
  private DChartTypeProperties properties;

  public DChartTypeManager(DChartType chartType, DChartTypeProperties properties) {
    this.chartType = chartType;
    this.properties = properties;
    // Starts empty, so zero series is the initial state and chart creation can be skipped.
    this.dataSeries = new int[0];
  }

  public DChartType getChartType() {
    return chartType;
  }

  public int getNumberOfDataSeries() {
    return dataSeries.length;
  }

  public boolean containsSeries(int seriesIndex) {
    return Utilities.contains(dataSeries, seriesIndex);
  }

  /**
   * Assigns data series to this manager. The series to assign must be compatible with the chart type.
   * 
   * @param array
   *          indices of the series to assign.
   * @throws IllegalChartTypeAssertionException
   *           if the number of series to assign is not a multiple of the number of series needed by
   *           the chart type.
   */
  public void addSeries(int[] array) throws IllegalChartTypeAssertionException {
    // The check covers only the newly added block. Because the stored array grows by whole groups,
    // it stays a multiple of the group size, and this is what lets removeSeries slice it by
    // groups.
    chartType.ensureCorrectNumberOfSeries(array.length);
    dataSeries = Utilities.concat(dataSeries, array);
  }

  /**
   * Hands out a defensive copy so callers cannot change the internal array.
   */
  public int[] getManagedSeries() {
    int[] copy = new int[dataSeries.length];
    System.arraycopy(dataSeries, 0, copy, 0, dataSeries.length);
    return copy;
  }

  /**
   * Removes a series from this manager. All other series assigned to this manager are kept, except
   * those belonging to the same group of series (as needed by the chart type) as the given series,
   * which are removed as well.
   * 
   * @param seriesIndex
   *          index of the series to remove.
   * @return an array of the indices of all series, which have been removed or an empty array if the
   *         series was not under control of this manager.
   */
  public int[] removeSeries(int seriesIndex) {
    if (!containsSeries(seriesIndex)) {
      return new int[0];
    }
    // Integer division locates the group that holds the series. For example, with n=4 and the
    // series at position 6, the group index is 1, so positions 4..7 are removed.
    int n = chartType.getNumberOfSeriesNeeded();
    int sitrakaIndex = Utilities.position(dataSeries, seriesIndex) / n;
    int[] before = new int[n * sitrakaIndex];
    for (int i = 0; i < before.length; i++) {
      before[i] = dataSeries[i];
    }
    // Whatever follows the removed group keeps its order, so the remaining groups stay aligned.
    int[] behind = new int[dataSeries.length - n * (sitrakaIndex + 1)];
    for (int i = 0; i < behind.length; i++) {
      behind[i] = dataSeries[n * (sitrakaIndex + 1) + i];
    }
    int[] result = new int[n];
    for (int i = 0; i < n; i++) {
      result[i] = dataSeries[n * sitrakaIndex + i];
    }
    dataSeries = Utilities.concat(before, behind);
    return result;
  }

  /**
   * Creates the unsliced chart type for the data series assigned to this manager. Does nothing if no
   * series are assigned.
   */
  public void createUnslicedChart(DDataSeriesGroup group, WrappedChartDataView chartDataView, boolean isAnnotated) {
    if (getNumberOfDataSeries() == 0) {
      return;
    }
    // Special-series listeners are cleared on the series before the new mapping builds the chart.
    disposeSpecialSeriesMappingListening(group, dataSeries);
    IUnslicedMapping mapping = chartType.createUnslicedMapping(group, chartDataView, properties);
    mapping.createUnslicedChart(dataSeries, isAnnotated);
  }

  public void createDiagonallySlicedChart(DDataSeriesGroup group, int[] dataPoints, WrappedChartDataView chartDataView, boolean isAnnotated) {
    // Unlike the other two creation methods, this one runs even when no series are assigned and
    // does not clear listeners.
    IDiagonalSliceMapping mapping = chartType.createDiagonalSliceMapping(group, chartDataView, properties);
    boolean specialAnnotation = group.getParentChart().isSpecialAnnotated();
    mapping.createDiagonallySlicedChart(dataSeries, dataPoints, isAnnotated, specialAnnotation);
  }

  /**
   * Creates an orthogonally sliced chart type for the given data series.
   */
  public void createOrthogonallySlicedChart(DDataSeriesGroup group, int[] series, WrappedChartDataView chartDataView, boolean isAnnotated) {
    IOrthogonalSliceMapping mapping = chartType.createOrthogonalSliceMapping(group, chartDataView, properties);
    disposeSpecialSeriesMappingListening(group, series);
    mapping.createOrthogonallySlicedChart(series, isAnnotated);
  }

  private void disposeSpecialSeriesMappingListening(DDataSeriesGroup group, int[] series) {
    // Every index must exist in the group, because the returned series is dereferenced without a
    // null check.
    for (int sitrakaIndex = 0; sitrakaIndex < series.length; sitrakaIndex++) {
      DDataSeries dDataSeries = group.getDataSeries(series[sitrakaIndex]);
      dDataSeries.getProperties().setSpecialSeriesMappingListener(null);
    }
  }

  public void disposeVisualization() {
  }

  /**
   * An empty array gives true.
   */
  public boolean containsSeries(int[] series) {
    for (int i = 0; i < series.length; i++) {
      if (!containsSeries(series[i])) {
        return false;
      }
    }
    return true;
  }
}
