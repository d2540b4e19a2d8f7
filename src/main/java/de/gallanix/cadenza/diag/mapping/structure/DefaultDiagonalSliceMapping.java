/*
 * Builds a chart view for a diagonal slice that combines chosen series and chosen points of a data
 * series group. It can first add axis labels for the chosen points. It then installs a diagonal
 * slice data adapter, sets the hole value and registers each series. On non-legend charts it adds
 * data index labels and min/max regions for each series and point and sets series labels. Last, it
 * sets the chart type, starts the property listeners and applies axis inversion. Points are
 * addressed twice: their value in the data manager is used for lookups, and their position in
 * dataPoints for the view.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChartDataIndexLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.mapping.WrappedChartDataView;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapterDiagonalSlice;
import de.gallanix.cadenza.diag.rendering.labels.MappedAxisLabel;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;

import net.gallanix.commons.core.util.ObjectUtilities;

public class DefaultDiagonalSliceMapping extends AbstractSitrakaMapping implements
    IDiagonalSliceMapping {

  public DefaultDiagonalSliceMapping(WrappedChartDataView dataView, DDataSeriesGroup group,
      DChartTypeProperties properties, DChartType chartType) {
    super(dataView, group, properties, chartType);
  }

  @Override
  public void createDiagonallySlicedChart(final int[] dataSeries, final int[] dataPoints,
      final boolean isAnnotated, final boolean specialAnnotation) {

    // The adapter gets point labels only for an annotated pie chart; an annotated bar chart, for
    // example, gets none.
    final boolean pointLabelsVisible = (getChartType() == DChartType.PIE_CHART) && isAnnotated;

    // Axis labels are added only when more than one point is shown, the chart is not annotated and
    // special annotation is requested; for example, dataPoints {3, 7} with isAnnotated false and
    // specialAnnotation true adds two labels.
    if (dataPoints.length > 1 && !isAnnotated && specialAnnotation) {
      mapAxisLabels(dataPoints);
    }

    this.setDataModel(new DDataAdapterDiagonalSlice(getDataSeriesGroup(), dataSeries, dataPoints,
        pointLabelsVisible));
    this.mapHoleValue();

    // Registration comes after the data model is set because it reads the view's series.
    this.registerMappedSeries(dataSeries);
    // Legend charts skip index labels, min/max regions and series labels.
    if (!getSitrakaChart().isLegendChart()) {
      mapDataIndexLabels(dataSeries, dataPoints);
      mapMinMaxValuesForDataPoint(dataSeries, dataPoints);
    }
    this.mapChartType();
    // This registers the property listeners and maps the properties once, so dispose must detach
    // them later.
    this.initializePropertyMapping();
    this.mapAxisInversion();

  }

  private void mapAxisLabels(int[] dataPoints) {
    DOrthogonalDirection groupDirection = getDataSeriesGroup().getOrthogonalDirection();
    DXAxis axis = getDataSeriesGroup().getXAxis(groupDirection);
    // When the group's x axis hides its labels, no labels are created at all.
    if (!axis.getProperties().isAxisLabelsVisible()) {
      return;
    }
    Object[] indexValues = getIndexValues(dataPoints);
    for (int i = 0; i < indexValues.length; i++) {
      String text = ObjectUtilities.toString(indexValues[i]);
      // Each label shows the index value as text and is placed at the axis's numeric value for
      // that same index value, tied to this view and to both underlying axes.
      getSitrakaChart().getLabelContainer().addAxisLabel(
          new MappedAxisLabel(text, getChartDataView(), axis, getYAxisVisualization()
              .getSitrakaAxis(), getXAxisVisualization().getSitrakaAxis(), axis
              .getDoubleValueFor(indexValues[i])));
    }
  }

  /**
   * Returns the index value of each chosen point along the direction opposite the group's
   * direction, in dataPoints order; for example, dataPoints {2, 5} gives the index values of
   * points 2 and 5, and an empty array gives an empty result.
   */
  protected Object[] getIndexValues(int[] dataPoints) {
    DOrthogonalDirection groupDirection = getDataSeriesGroup().getOrthogonalDirection();
    DOrthogonalDirection oppositeDirection = groupDirection.getOpposite();
    final int n = dataPoints.length;
    Object[] x = new Object[n];
    for (int i = 0; i < n; i++) {
      x[i] = getDataManager().getIndexValue(dataPoints[i], oppositeDirection);
    }
    return x;
  }

  private DChartDataIndexLabel[] getDataIndexLabels(int dataPoint, int dataSeries,
      DOrthogonalDirection direction) {
    return getDataManager().getChartDataIndexLabelsAt(dataPoint, dataSeries, direction);
  }

  /**
   * The data manager is queried with the real point dataPoints[pointIndex], but the label is
   * placed at pointIndex, the position on view series seriesIndex; for dataPoints {8, 3}, point
   * 3's labels go to view position 1.
   */
  private void mapDataIndexLabels(int[] dataSeries, int[] dataPoints) {
    DOrthogonalDirection direction = getDataSeriesGroup().getOrthogonalDirection();
    for (int seriesIndex = 0; seriesIndex < dataSeries.length; seriesIndex++) {
      for (int pointIndex = 0; pointIndex < dataPoints.length; pointIndex++) {
        int series = dataSeries[seriesIndex];
        ChartDataViewSeries sitrakaSeries = getChartDataView().getSeries(seriesIndex);
        final DChartDataIndexLabel[] dataIndexLabels = getDataIndexLabels(dataPoints[pointIndex],
            series, direction);
        // A null result means the point has no index labels, and it is skipped.
        if (dataIndexLabels != null) {
          for (int i = 0; i < dataIndexLabels.length; i++) {
            dataIndexLabels[i].createBusinessChart(getSitrakaChart().getLabelContainer(),
                pointIndex, sitrakaSeries, getDataSeriesGroup());
          }
        }
      }
    }
  }

  private void mapMinMaxValuesForDataPoint(final int[] dataSeries, final int[] dataPoints) {
    for (int seriesIndex = 0; seriesIndex < dataSeries.length; seriesIndex++) {
      for (int pointIndex = 0; pointIndex < dataPoints.length; pointIndex++) {
        // The region check is made per point, so a series that shows min/max regions gets one
        // region for each chosen point, each tied to the real point and to its position on the
        // view series.
        if (getDataSeriesGroup().getDataSeries(dataSeries[seriesIndex]).getProperties()
            .showsMinMaxRegion()) {
          getSitrakaChart().addMinMaxRegion(
              new DMinMaxRegion(dataSeries[seriesIndex], dataPoints[pointIndex], pointIndex,
                  getChartDataView().getSeries(seriesIndex), getDataSeriesGroup()
                      .getOrthogonalDirection(), getDataSeriesGroup().getDataManager()));
        }
        String description = getDataSeriesGroup().getDataSeries(dataSeries[seriesIndex])
            .getDescription();
        // A null description keeps the existing label; otherwise the same label is set again for
        // each point.
        if (description != null) {
          getChartDataView().getSeries(seriesIndex).setLabel(description);
        }
      }
    }
  }
}
