/*
 * Builds a chart view for a slice that follows the group's orthogonal direction. The build runs in
 * a fixed order: it installs a slice data adapter, sets the hole value, then binds each requested
 * series to a view series by position, labels it and registers it. On non-legend charts it also
 * creates data index labels and the subclass's min/max regions. After that it sets the chart type,
 * starts the property listeners and applies axis inversion.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapterOrthogonalSlice;

public abstract class AbstractOrthgonalSliceMapping extends AbstractSitrakaMapping implements
    IOrthogonalSliceMapping {

  public AbstractOrthgonalSliceMapping(WrappedChartDataView dataView, DDataSeriesGroup group,
      DChartTypeProperties properties, DChartType chartType) {
    super(dataView, group, properties, chartType);
  }

  @Override
  public void createOrthogonallySlicedChart(int[] dataSeries, boolean isAnnotated) {
    // The adapter is installed first because every later step reads the view's series, which it
    // supplies.
    this.setDataModel(new DDataAdapterOrthogonalSlice(getDataSeriesGroup(), dataSeries, isAnnotated));
    this.mapHoleValue();
    this.mapSlicedWithoutDiagonalBoxes(dataSeries);
    this.mapChartType();
    // This registers the listeners and applies the properties once, so dispose must be called
    // later to detach them.
    this.initializePropertyMapping();
    this.mapAxisInversion();
  }

  private void mapSlicedWithoutDiagonalBoxes(int[] dataSeries) {
    // Position i in the view matches dataSeries[i]; for example, dataSeries {4, 1} binds group
    // series 4 to view series 0 and group series 1 to view series 1.
    for (int i = 0; i < dataSeries.length; i++) {
      getDataSeriesGroup().getDataSeries(dataSeries[i]).addChartDataViewSeries(
          getChartDataView().getSeries(i));
      String description = getDataSeriesGroup().getDataSeries(dataSeries[i]).getDescription();
      // A null description keeps the view series' existing label.
      if (description != null) {
        getChartDataView().getSeries(i).setLabel(description);
      }
    }
    // Legend charts stop here: they get series and labels but no index labels, no further
    // registration and no min/max regions.
    if (this.getSitrakaChart().isLegendChart()) {
      return;
    }
    this.mapDataIndexLabelsForSingleView(dataSeries);
    this.registerMappedSeries(dataSeries);
    this.mapMinMaxValues(dataSeries);
  }

  /**
   * Subclasses add min/max regions for the given group series, where position i matches view
   * series i.
   */
  protected abstract void mapMinMaxValues(int[] dataSeries);

  private void mapDataIndexLabelsForSingleView(final int[] dataSeries) {
    final DOrthogonalDirection direction = getDataSeriesGroup().getOrthogonalDirection();
    // Loops over every point in the opposite direction, so pointIndex is used both as the point in
    // the data manager and as the position on the view series.
    for (int pointIndex = 0; pointIndex < getDataManager().getDataSeriesCount(direction.getOpposite()); pointIndex++) {
      for (int seriesIndex = 0; seriesIndex < dataSeries.length; seriesIndex++) {
        final DChartDataIndexLabel[] dataIndexLabels = getDataManager().getChartDataIndexLabelsAt(
            pointIndex, dataSeries[seriesIndex], direction);
        // A null result means the point has no index labels, and it is skipped.
        if (dataIndexLabels != null) {
          for (int i = 0; i < dataIndexLabels.length; i++) {
            dataIndexLabels[i].createBusinessChart(getSitrakaChart().getLabelContainer(), pointIndex,
                getChartDataView().getSeries(seriesIndex), getDataSeriesGroup());
          }
        }
      }
    }
  }
}
