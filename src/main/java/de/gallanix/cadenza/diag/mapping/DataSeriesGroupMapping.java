/*
 * Maps one data series group onto Sitraka charts. Each create method returns early for a group
 * without series, then finds or creates the x and y axis visualizations on the target chart, gives
 * each chart type manager that has something to draw its own WrappedChartDataView sharing those
 * axes, and lets the manager fill it; data coord labels are then created on a view. After
 * orthogonal and unsliced builds the x axis annotations are restored. createBusinessChart3d
 * instead wires a DDataAdapter3d into a 3D chart, and disposeVisualization tears down axes,
 * managers, series and labels for the column direction and, when initialized, the row direction.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart3d.Chart3dDataView;
import com.klg.jclass.chart3d.JCChart3d;

import de.gallanix.cadenza.diag.DChartDataCoordLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeManager;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.mapping.data.DDataAdapter3d;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.primitives.ArrayIntList;
import org.apache.commons.collections.primitives.IntList;

public class DataSeriesGroupMapping {
    private static final Logger logger = Logging.getLogger(DataSeriesGroupMapping.class);

    private DDataSeriesGroup group;

    /**
     * Taken from the group once at construction; a data manager the group returns later is not
     * seen here.
     */
    private DDataManager dataManager;

    public DataSeriesGroupMapping(final DDataSeriesGroup group) {
        super();
        this.group = group;
        this.dataManager = group.getDataManager();
    }

    private DYAxis getYAxis() {
        return group.getYAxis();
    }

    /**
     * Every local label of the group's current orthogonal direction is created on the one view
     * passed in; the invalid label list only feeds the debug count.
     */
    private void exchangeDataCoordLabels(final WrappedJCChart sitrakaChart, final WrappedChartDataView labelChartDataView) {
        logger.debug("Exchange of data coord labels in sitraka chart");
        List invalidLabels = group.getInvalidLocalChartLabels(group.getOrthogonalDirection());
        logger.debug("Number of invalid data coord labels: " + invalidLabels.size());
        for (Iterator it = group.getLocalChartLabels(group.getOrthogonalDirection()).iterator(); it.hasNext();) {
            DChartDataCoordLabel chartDataCoordLabel = (DChartDataCoordLabel) it.next();
            chartDataCoordLabel.createBusinessChart(sitrakaChart, group.getXAxis(), labelChartDataView);
        }
    }

    /**
     * Reuses the axis visualization the chart already holds for the group's x axis, plain or
     * annotated as asked. Only a newly created one is added to the chart and made its horizontal
     * action axis, so repeated calls for the same chart add no second axis.
     */
    private IXAxisVisualization getMappedXAxis(final WrappedJCChart sitrakaChart, final boolean annotatedAxes) {
        IXAxisVisualization xAxisVisualization = (IXAxisVisualization) ((annotatedAxes) ? AxisMapping.getAnnotationSitrakaAxis(sitrakaChart, group
                .getXAxis())
                : AxisMapping.getPlainSitrakaAxis(sitrakaChart, group.getXAxis()));

        if (xAxisVisualization == null) {
            xAxisVisualization = (annotatedAxes) ? group.getXAxis().initAnnotatedAxis() : group.getXAxis().initPlainAxis();
            sitrakaChart.addXAxisVisualization(xAxisVisualization);
            sitrakaChart.getChartArea().setHorizActionAxis(xAxisVisualization.getSitrakaAxis());
        }
        return xAxisVisualization;
    }

    /**
     * Same find-or-create rule as getMappedXAxis, for the group's y axis; a new one becomes the
     * vertical action axis.
     */
    private IYAxisVisualization getMappedYAxis(final WrappedJCChart sitrakaChart, final boolean annotatedAxes) {
        IYAxisVisualization yAxisVisualization = (IYAxisVisualization) ((annotatedAxes) ? AxisMapping.getAnnotationSitrakaAxis(sitrakaChart,
                getYAxis()) : AxisMapping.getPlainSitrakaAxis(sitrakaChart, getYAxis()));

        if (yAxisVisualization == null) {
            yAxisVisualization = (annotatedAxes) ? getYAxis().initAnnotatedAxis() : getYAxis().initPlainAxis();
            sitrakaChart.addYAxisVisualization(yAxisVisualization);
            JCAxis sitrakaAxis = yAxisVisualization.getSitrakaAxis();
            sitrakaChart.getChartArea().setVertActionAxis(sitrakaAxis);
        }
        return yAxisVisualization;
    }

    public void createUnslicedChart(final WrappedJCChart sitrakaChart, final boolean annotatedAxes) {
        if (group.getDataSeriesCount() == 0) {
            return;
        }

        IXAxisVisualization xAxisVisualization = getMappedXAxis(sitrakaChart, annotatedAxes);
        IYAxisVisualization yAxisVisualization = getMappedYAxis(sitrakaChart, annotatedAxes);

        DChartTypeManager[] chartTypeManagers = group.getChartTypeManagers(group.getOrthogonalDirection());
        WrappedChartDataView labelChartDataView = null;
        // Managers that are null or manage no series get no data view. Example: managers [bar,
        // null, line with 0 series] produce one view, for bar.
        for (int i = 0; i < chartTypeManagers.length; i++) {
            if ((chartTypeManagers[i] == null) || (chartTypeManagers[i].getManagedSeries().length <= 0)) {
                continue;
            }

            WrappedChartDataView chartDataView = new WrappedChartDataView(sitrakaChart, xAxisVisualization, yAxisVisualization);
            // Labels go onto the first view created only, so they are placed once however many
            // managers draw.
            if (labelChartDataView == null) {
                labelChartDataView = chartDataView;
            }
            chartTypeManagers[i].createUnslicedChart(group, chartDataView, annotatedAxes);
        }

        // Stays null when no manager has series; then no labels are created.
        if (labelChartDataView != null) {
            exchangeDataCoordLabels(sitrakaChart, labelChartDataView);
        }

        restoreAxisAnnotations();
    }

    public void createOrthogonallySlicedChart(final WrappedJCChart sitrakaChart, int[] dataSeries, final boolean annotatedAxes) {
        // Filtered before the empty checks, so an array holding only NO_CHART series ends in the
        // early return below without any axis being created.
        dataSeries = getVisualizableChartType(dataSeries);
        if (group.getDataSeriesCount() == 0) {
            return;
        }
        if (dataSeries.length == 0) {
            // do not visualize chart
            return;
        }

        IXAxisVisualization xAxisVisualization = getMappedXAxis(sitrakaChart, annotatedAxes);
        IYAxisVisualization yAxisVisualization = getMappedYAxis(sitrakaChart, annotatedAxes);

        createOrthogonallySlicedChart(sitrakaChart, dataSeries, xAxisVisualization, yAxisVisualization, annotatedAxes);

        restoreAxisAnnotations();
    }

    /**
     * Returns the given data series indices without those whose chart type is NO_CHART.
     */
    private int[] getVisualizableChartType(final int[] dataSeries) {
        // Keeps input order and duplicates. Example: {0, 2, 5} where series 2 is NO_CHART gives
        // {0, 5}; an empty input gives an empty array.
        IntList visualizableList = new ArrayIntList();

        for (int index = 0; index < dataSeries.length; index++) {
            if (group.getDataSeries(dataSeries[index]).getChartType() != DChartType.NO_CHART) {
                visualizableList.add(dataSeries[index]);
            }

        }

        return visualizableList.toArray(new int[visualizableList.size()]);
    }

    public void createMapChart(final WrappedJCChart sitrakaChart, final int[] seriesIndices, final boolean annotatedAxes) {
        if (group.getDataSeriesCount() == 0) {
            return;
        }

        // When sliced diagonally, every manager with series gets its own view filled by
        // createDiagonallySlicedChart and labels are created on each view; otherwise the public
        // orthogonal path runs, including its NO_CHART filter and annotation restore.
        if (isMCDiagonallySliced()) {
            IXAxisVisualization xAxisVisualization = getMappedXAxis(sitrakaChart, annotatedAxes);
            IYAxisVisualization yAxisVisualization = getMappedYAxis(sitrakaChart, annotatedAxes);
            DChartTypeManager[] chartTypeManagers = group.getChartTypeManagers(group.getOrthogonalDirection());

            for (int i = 0; i < chartTypeManagers.length; i++) {
                if ((chartTypeManagers[i] == null) || (chartTypeManagers[i].getManagedSeries().length <= 0)) {
                    continue;
                }

                WrappedChartDataView chartDataView = new WrappedChartDataView(sitrakaChart, xAxisVisualization, yAxisVisualization);
                chartTypeManagers[i].createDiagonallySlicedChart(group, seriesIndices, chartDataView, annotatedAxes);
                exchangeDataCoordLabels(sitrakaChart, chartDataView);
            }
        } else {
            createOrthogonallySlicedChart(sitrakaChart, seriesIndices, annotatedAxes);
        }
    }

    /**
     * Returns true if the chart has to be visualized diagonally sliced.
     */
    private boolean isMCDiagonallySliced() {
        // Diagonal only when geo reference and orthogonal direction cross: ROW with COLUMNS, or
        // COLUMN with ROWS. ROW with ROWS, COLUMN with COLUMNS and any other geo reference type
        // give false.
        if (dataManager.getGeoReferenceType() == DGeoReference.ROW) {
            return group.getOrthogonalDirection() == DOrthogonalDirection.COLUMNS;
        } else if (dataManager.getGeoReferenceType() == DGeoReference.COLUMN) {
            return group.getOrthogonalDirection() == DOrthogonalDirection.ROWS;
        } else {
            return false;
        }
    }

    private void createOrthogonallySlicedChart(final WrappedJCChart chart, final int[] dataSeries, final IXAxisVisualization xAxisVisualization,
            final IYAxisVisualization yAxisVisualization, final boolean isAnnotated) {
        // Uses the managers of the current orthogonal direction; the axis visualizations come from
        // the caller so every view shares them.
        DChartTypeManager[] chartTypeManagers = group.getChartTypeManagers(group.getOrthogonalDirection());

        for (int i = 0; i < chartTypeManagers.length; i++) {
            DChartTypeManager manager = chartTypeManagers[i];
            // A manager gets a view only if containsSeries accepts the requested indices, and
            // exchangeDataCoordLabels then runs once for each such view.
            if ((manager == null) || (!manager.containsSeries(dataSeries))) {
                continue;
            }
            WrappedChartDataView chartDataView = new WrappedChartDataView(chart, xAxisVisualization, yAxisVisualization);
            manager.createOrthogonallySlicedChart(group, dataSeries, chartDataView, isAnnotated);
            exchangeDataCoordLabels(chart, chartDataView);
        }
    }

    public void createBusinessChart3d(final JCChart3d chart3d) {
        DDataAdapter3d dataAdapter = new DDataAdapter3d(group, dataManager);

        // Only the chart's first data view is configured, with the same adapter as elevation and
        // zone source, so both read the same values.
        Chart3dDataView dataView = chart3d.getDataView(0);
        dataView.setElevationDataSource(dataAdapter);
        dataView.setZoneDataSource(dataAdapter);
        dataView.setChartType(1);
        dataView.getElevation().setShaded(true);
        dataView.getContour().setZoned(true);

        // The adapter is given the chart's x, y and z axes after it has been attached as data
        // source.
        dataAdapter.setXAxisForMapping(chart3d.getChart3dArea().getXAxis());
        dataAdapter.setYAxisForMapping(chart3d.getChart3dArea().getYAxis());
        dataAdapter.setZAxisForMapping(chart3d.getChart3dArea().getZAxis());
    }

    public void disposeVisualization() {
        // dispose column visualization
        disposeDirection(DOrthogonalDirection.COLUMNS);

        // dispose row visualisation if it was created
        if (group.isOrthogonalDirectionInitialized(DOrthogonalDirection.ROWS)) {
            disposeDirection(DOrthogonalDirection.ROWS);
        }

        // Disposed last and once, since getYAxis takes no direction, unlike the per-direction x
        // axes.
        group.getYAxis().disposeVisualization();
    }

    private void disposeDirection(final DOrthogonalDirection dir) {
        // Disposal order per direction: x axis, then chart type managers with null entries
        // skipped, then each data series of the direction, and finally the list returned by
        // getLocalChartLabels for it is cleared.
        group.getXAxis(dir).disposeVisualization();

        DChartTypeManager[] chartTypeManagers = group.getChartTypeManagers(dir);

        for (int i = 0; i < chartTypeManagers.length; i++) {
            if (chartTypeManagers[i] != null) {
                chartTypeManagers[i].disposeVisualization();
            }
        }

        for (int i = 0; i < group.getNumberOfDataSeries(dir); i++) {
            group.getDataSeries(dir, i).disposeVisualization();
        }

        group.getLocalChartLabels(dir).clear();
    }

    public void restoreAxisAnnotations() {
        // Column annotations are always restored, row annotations only when that direction has
        // been initialized, matching disposeVisualization.
        group.getXAxis(DOrthogonalDirection.COLUMNS).restoreAxisAnnotation();

        if (group.isOrthogonalDirectionInitialized(DOrthogonalDirection.ROWS)) {
            group.getXAxis(DOrthogonalDirection.ROWS).restoreAxisAnnotation();
        }
    }
}
