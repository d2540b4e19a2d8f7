/*
 * Supplies a Sitraka chart with reference values for a chosen subset of data points and data
 * series, and refuses edits. Each view series maps through dataSeries to a group series, and each
 * point through dataPoints to a data index.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.datasource.DDataManager;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;

public class DiagonalReferenceValueDataAdapter implements ChartDataModel, EditableChartDataModel {
    private DDataSeriesGroup group;

    /**
     * View series i reads group series dataSeries[i]; getNumSeries is this array's length.
     */
    private int[] dataSeries;

    private int[] dataPoints;

    public DiagonalReferenceValueDataAdapter(final DDataSeriesGroup group, final int[] dataSeries, final int[] dataPoint) {
        this.group = group;
        this.dataPoints = dataPoint;
        this.dataSeries = dataSeries;
    }

    public double[] getXSeries(final int seriesIndex) {
        DXAxis xAxis = group.getXAxis();
        DDataManager dataManager = group.getDataManager();
        DOrthogonalDirection direction = group.getOrthogonalDirection();
        // X values ignore seriesIndex, so every series shares them: each selected point's index
        // value in the opposite direction, converted by the x axis.
        double[] xValues = new double[dataPoints.length];

        for (int pointIndex = 0; pointIndex < xValues.length; pointIndex++) {
            xValues[pointIndex] = xAxis.getDoubleValueFor(dataManager.getIndexValue(dataPoints[pointIndex], direction.getOpposite()));
        }
        return xValues;
    }

    public double[] getYSeries(final int seriesIndex) {
        double[] yValues = new double[dataPoints.length];

        // Y values are filled only while the parent chart shows a map chart; in any other
        // visualization type every value stays 0.0, as do points without a reference value.
        // Example: dataPoints {3, 7} and dataSeries {1, 4}: getYSeries(1) reads points 3 and 7 of
        // series 4.
        if (group.getParentChart().getCurrentVisualizationType() == DChartVisualizationType.MAP_CHART) {
            DDataManager dataManager = group.getDataManager();
            DOrthogonalDirection direction = group.getOrthogonalDirection();

            for (int pointIndex = 0; pointIndex < dataPoints.length; pointIndex++) {
                if (dataManager.hasReferenceValueAt(dataPoints[pointIndex], dataSeries[seriesIndex], direction)) {
                    yValues[pointIndex] = dataManager.getReferenceValueAt(dataPoints[pointIndex], dataSeries[seriesIndex], direction);
                }
            }
        }
        return yValues;
    }

    public int getNumSeries() {
        return dataSeries.length;
    }

    public boolean setDataItem(final int seriesIndex, final int pointIndex, final double value) {
        // Edits are always refused.
        return false;
    }
}
