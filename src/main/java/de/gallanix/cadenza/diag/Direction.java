/*
 * Holds one orientation's state within a data series group: its x axis, its data series, the
 * series indices assigned to each chart type manager, the indices assigned to none, and its chart
 * and axis labels. initialize builds this state lazily and assigns every series to PLOT_CHART
 * through the group, in batched mode. The presence of the x axis marks the state as built, so
 * reset leads to a full rebuild on the next initialize. setChartType moves series indices between
 * the managers and the not-used list. setXAxis moves the listener, the parent-group registration
 * and, for label axes, the axis labels from the old axis to the new one.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.mapping.AxisLabelMapping;
import de.gallanix.cadenza.diag.util.Utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class Direction {

  private DDataSeriesGroup group;
  private DDataManager dataManager;
  private DOrthogonalDirection dir;

  /**
   * DChart Labels which belong to this Direction and the already existing DDataSeriesGroup
   **/
  private List localChartLabels;

  /**
   * DChart Labels which are no more valid for this Direction and the belonging DDataSeriesGroup. These Labels
   * must be removed
   **/
  private List invalidChartLabels;

  /**
   * Both arrays are indexed by DChartType.getIndex() and sized to all chart types; entries stay
   * null until a type is first used.
   */
  private DChartTypeProperties[] chartTypeProperties;
  private DDataSeries[] series;
  /**
   * Series indices held by no chart type manager. initialize fills it with 0..n-1 before the
   * PLOT_CHART assignment takes them out again.
   */
  private int[] notUsedCurves;
  private DChartTypeManager[] chartTypeManagers;
  /**
   * Labels this direction added to its x axis, kept so that removeOldAxisLabels can take exactly
   * these off again.
   */
  private String[] axisLabels;
  private DXAxis xaxis;

  public Direction(final DDataSeriesGroup group, final DOrthogonalDirection direction) {
    this.group = group;
    dataManager = group.getDataManager();
    dir = direction;
    // Only the per-type arrays are created here; the axis, series and label lists wait for
    // initialize.
    chartTypeProperties = new DChartTypeProperties[getChartTypeCount()];
    chartTypeManagers = new DChartTypeManager[getChartTypeCount()];
  }

  public void initialize() {
    if (isInitialized()) {
      return;
    }

    // The axis is created first, so that isInitialized is already true while the group call below
    // runs.
    initAxis(dataManager.getAxisAnnotationMethod(dir));
    series = new DDataSeries[getDataSeriesCount()];
    notUsedCurves = new int[getDataSeriesCount()];
    for (int i = 0; i < getDataSeriesCount(); i++) {
      series[i] = new DDataSeries(group, dir, i);
      notUsedCurves[i] = i;
    }
    for (int i = 0; i < getChartTypeCount(); i++) {
      chartTypeProperties[i] = null;
      chartTypeManagers[i] = null;
    }
    localChartLabels = new ArrayList();
    invalidChartLabels = new ArrayList();
    // The group's batched flag is forced on while all series are assigned PLOT_CHART and restored
    // afterwards, keeping whatever state the caller had.
    boolean rememberBatched = group.isBatched();
    group.setBatched(true);
    group.setChartType(
      DChartType.PLOT_CHART,
      dir,
      Utilities.getFullCurveArray(dataManager.getDataSeriesCount(dir)));
    group.setBatched(rememberBatched);
  }

  public boolean isInitialized() {
    return (xaxis != null);
  }

  public DXAxis getXAxis() {
    return xaxis;
  }

  public void setXAxis(DXAxis axis) {
    if (axis == null) {
      throw new DDiagRuntimeException(
        "DChart.setXAxis() cannot be called with an axis that is 'null'."); //$NON-NLS-1$
    }
    // The labels-visibility listener moves from the old axis properties to the new ones.
    if (xaxis != null) {
      xaxis
      .getProperties()
      .removePropertyChangeListener(
              updateWhenXAxisLabelsVisibilityChangesListener);

    }
    axis
    .getProperties()
    .addPropertyChangeListener(updateWhenXAxisLabelsVisibilityChangesListener);

    if (xaxis != null) {
      xaxis.getParentGroups().removeDataSeriesGroup(group);
    }

    // On an uninitialized direction this creates a default axis from the data manager's annotation
    // method. The new axis is then checked against that default.
    initialize();

    // A mismatch throws before xaxis is replaced. By then the listener is already on the new axis
    // and the group is already removed from the old axis.
    int oldAnnotationMethod = xaxis.getAnnotationMethod();

    // NOTE: Only the annotation methods of both axes are compared, not the axes themselves.
    if (oldAnnotationMethod != axis.getAnnotationMethod()) {
      throw new DDiagRuntimeException(
        "DChart.setXAxis() cannot be called with an axis of incompatible annotation type (was: " //$NON-NLS-1$
        + DXAxis.getNameForAnnotation(oldAnnotationMethod)
        + ", tried to set to " //$NON-NLS-1$
        + DXAxis.getNameForAnnotation(axis.getAnnotationMethod()) + ")." //$NON-NLS-1$
      );
    }

    // With ANNOTATION_LABELS the labels of this direction are moved from the old axis to the new
    // one.
    if (oldAnnotationMethod == DXAxis.ANNOTATION_LABELS) {
      // removeOldAxisLabels and addNewAxisLabels both act on the xaxis field, so the labels are
      // removed while it still points to the old axis and added after it is switched.
      removeOldAxisLabels();
      xaxis = axis;
      addNewAxisLabels();
    } else {
      xaxis = axis;
    }
    xaxis.addParentGroup(group);
  }

  /**
   * Replaces the x axis without detaching the old one; with ANNOTATION_LABELS the data point
   * labels are added to the new axis.
   */
  public void initAxis(int annotationMethod) {
    // The annotation check uses the new axis's own method, so labels are added only when the
    // created axis really annotates with labels.
    xaxis = new DXAxis(annotationMethod);
    if (xaxis.getAnnotationMethod() == DXAxis.ANNOTATION_LABELS) {
      addNewAxisLabels();
    }
    xaxis.addParentGroup(group);
  }

  /** returns the Labels which are already existing. **/
  public List getLocalChartLabels() {
    return localChartLabels;
  }

  /** returns the Labels which have been removed and are no longer valid **/
  public List getInvalidChartLabels() {
    return invalidChartLabels;
  }

  public void addChartLabel(DChartDataCoordLabel label) {
    localChartLabels.add(label);
  }

  public int numberOfChartLabels() {
    return localChartLabels.size();
  }

  public DChartDataCoordLabel getChartLabel(int index) {
    return (DChartDataCoordLabel) localChartLabels.get(index);
  }

  public void removeChartLabel(DChartDataCoordLabel label) {
    // Removed labels are moved to the invalid list rather than dropped, so the chart can later
    // take them off.
    localChartLabels.remove(label);
    invalidChartLabels.add(label);
  }

  protected void loadChartTypeProperties(DChartType type) {
    if (type == DChartType.NO_CHART) {
      return;
    }
    // Properties are created once per type and reused afterwards; NO_CHART never gets an entry.
    if (chartTypeProperties[type.getIndex()] == null) {
      chartTypeProperties[type.getIndex()] = type.createPropertiesInstance();
    }
  }

  public void removeLastFromDataSeries() {
    // setSeriesAsNotUsed puts the last index into the not-used list, and removeFromNotUsedCurves
    // takes it out again before the series itself is dropped.
    setSeriesAsNotUsed(series.length - 1);
    removeFromNotUsedCurves(series.length - 1);
    series = Utilities.removeLast(series);
  }

  public void appendOneToDataSeries() {
    int newIndex = series.length;
    addToNotUsedCurves(newIndex);
    series = Utilities.append(series, new DDataSeries(group, dir, newIndex));
    DChartType predecessorType;
    // The new index equals the old series length. The first series always gets PLOT_CHART.
    // Example: if the previous series uses a type that needs four series, the new one gets
    // PLOT_CHART instead of that type.
    if (newIndex == 0) {
      predecessorType = DChartType.PLOT_CHART;
    } else {
      /**
       * The chart type of the preceding series is reused if it needs at most one series,
       * otherwise PLOT_CHART is applied.
       **/
      predecessorType = series[newIndex - 1].getChartType();
    }
    series[newIndex].setChartType(predecessorType
      .getNumberOfSeriesNeeded() <= 1 ? predecessorType
        : DChartType.PLOT_CHART);
  }

  public DChartTypeProperties getChartTypeProperties(DChartType type) {
    if (type == DChartType.NO_CHART) {
      // NO_CHART gets a fresh, unstored properties object on each call.
      return new DChartTypeProperties();
    } else {
      loadChartTypeProperties(type);
      return chartTypeProperties[type.getIndex()];
    }

  }

  public DChartTypeManager getChartTypeManager(DChartType type) {
    // Returns null for a type whose manager initChartTypeManager has not created yet.
    return chartTypeManagers[type.getIndex()];
  }

  public void initChartTypeManager(DChartType type) {
    if (chartTypeManagers[type.getIndex()] == null) {
      chartTypeManagers[type.getIndex()] = new DChartTypeManager(type, getChartTypeProperties(type));
    }
  }

  public DChartTypeManager[] getChartTypeManager() {
    return chartTypeManagers;
  }

  public DChartType getChartType(int seriesIndex) {
    // The first manager holding the index decides the type, mapped back through getByIndex; a
    // series held by no manager yields NO_CHART.
    for (int i = 0; i < chartTypeManagers.length; i++) {
      if (chartTypeManagers[i] == null) {
        continue;
      }
      if (chartTypeManagers[i].containsSeries(seriesIndex)) {
        return DChartType.getByIndex(i);
      }
    }
    return DChartType.NO_CHART;

  }

  void setChartType(DChartType chartType, int[] indices) {
    // NO_CHART only releases the indices; they end up in the not-used list.
    if (chartType == DChartType.NO_CHART) {
      for (int i = 0; i < indices.length; i++) {
        setSeriesAsNotUsed(indices[i]);
      }
    } else {
      // Both checks run before any state is changed, so a rejected type leaves all assignments as
      // they were.
      chartType.ensureCorrectNumberOfSeries(indices.length);
      ensureCorrectDataSource(chartType);

      for (int j = 0; j < indices.length; j++) {
        int x = indices[j];
        // Each index is first released from any manager that holds it, then added to the target
        // manager and removed from the not-used list.
        setSeriesAsNotUsed(x);
      }
      loadChartTypeProperties(chartType);
      initChartTypeManager(chartType);
      getChartTypeManager(chartType).addSeries(indices);
      for (int i = 0; i < indices.length; i++) {
        removeFromNotUsedCurves(indices[i]);
      }
    }
  }

  public void setDataSeries(DDataSeries[] series) {
    this.series = series;
  }

  public DDataSeries[] getDataSeries() {
    return series;
  }

  public void setSeriesAsNotUsed(int seriesIndex) {
    // Every manager is checked, not just the first match. All indices that removeSeries returns
    // are added to the not-used list.
    loop: for (int i = 0; i < chartTypeManagers.length; i++) {
      if (chartTypeManagers[i] == null) {
        continue loop;
      }
      if (chartTypeManagers[i].containsSeries(seriesIndex)) {
        int[] removedIndices = chartTypeManagers[i].removeSeries(seriesIndex);
        addToNotUsedCurves(removedIndices);
      }
    }
  }

  public void removeFromNotUsedCurves(int curveIndex) {
    notUsedCurves = Utilities.remove(notUsedCurves, curveIndex);
  }

  public void addToNotUsedCurves(int curveIndex) {
    notUsedCurves = Utilities.append(notUsedCurves, curveIndex);
  }

  public void addToNotUsedCurves(int[] curveIndices) {
    notUsedCurves = Utilities.concat(notUsedCurves, curveIndices);
  }

  public int[] getNotUsedCurves() {
    return notUsedCurves;
  }

  public void addNewAxisLabels() {
    // There is one label per data point, that is, per series in the opposite direction. Each label
    // is derived from that point's index value, added to the axis and recorded for later removal.
    axisLabels = new String[getDataPointCount()];
    for (int i = 0; i < getDataPointCount(); i++) {
      String label =
        AxisLabelMapping
        .getStringValue(dataManager.getIndexValue(i, dir.getOpposite()));
      xaxis.addLabel(label);
      axisLabels[i] = label;
    }
  }

  public String[] getAxisLabels() {
    return axisLabels;
  }

  public void removeOldAxisLabels() {
    // Does nothing before initialization or when the axis does not annotate with labels.
    if (!isInitialized()
      || (xaxis.getAnnotationMethod() != DXAxis.ANNOTATION_LABELS)) {
      return;
    }
    for (int i = 0; i < getAxisLabels().length; i++) {
      xaxis.removeLabel(getAxisLabels()[i]);
    }
  }

  private static int getChartTypeCount() {
    return DChartType.getAll().length;
  }

  private int getDataSeriesCount() {
    return dataManager.getDataSeriesCount(dir);
  }

  private int getDataPointCount() {
    // The number of data points is the series count of the opposite direction.
    return dataManager.getDataSeriesCount(dir.getOpposite());
  }

  /**
   * makes sure that the DDataSource fits to the DChartType. e.g.: DChartType.STAIR_CASE_CHART and
   * DChartType.REFERENCE_VALUE_CHART need special datasources.
   *
   * @param chartType - the chartType to check
   */
  private void ensureCorrectDataSource(DChartType chartType) {
    DDataSource source = dataManager.getDataSource();
    // Only these two chart types are checked; every other type passes with any data source.
    if ((chartType == DChartType.STAIR_CASE_CHART)
      && (!(source instanceof DIntervalDataSource))) {
      throw new IllegalChartTypeAssertionException(
        "Datasource for chart type " + chartType //$NON-NLS-1$
        + " must be DIntervalDataSource."); //$NON-NLS-1$
    }
    if ((chartType == DChartType.REFERENCE_VALUE_CHART)
      && (!(source instanceof DReferenceValueDataSource))) {
      throw new IllegalChartTypeAssertionException(
        "Datasource for chart type " + chartType //$NON-NLS-1$
        + " must be DReferenceValueDataSource."); //$NON-NLS-1$
    }
  }

  public void reset() {
    // Detaches the group and removes the axis as a listener on its own properties. Clearing xaxis
    // makes isInitialized false, so the next initialize rebuilds the series and managers.
    if (xaxis != null) {
      xaxis.getParentGroups().removeDataSeriesGroup(group);
      xaxis.getXAxisProperties().removePropertyChangeListener(xaxis);
    }
    xaxis = null;
  }

  private PropertyChangeListener updateWhenXAxisLabelsVisibilityChangesListener =
    new PropertyChangeListener() {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Triggers a visualization update only for changes to "axisLabelsVisible", and only while
        // the group is not batched.
        if (!group.isBatched()
                && "axisLabelsVisible" //$NON-NLS-1$
                .equals(evt.getPropertyName())) {
            group.getParentChart().updateVisualization(group);
      }
    }
  };
}
