/*
 * Chart data model that turns each selected data point of a group into two samples, so the chart
 * draws a level step across the point's interval. getXSeries puts the interval start and end at
 * indices 2k and 2k+1, and getYSeries repeats the point's value in both slots, so the x and y
 * arrays have equal length. Points without interval data get NaN x coordinates and the hole value,
 * or 0.0, as y.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DDiagRuntimeException;
import de.gallanix.cadenza.diag.DXAxis;

/**
 * This model just returns twice as many points as given in the data points are in the sub data source.
 * Each of them is shown with same y value as before (staircase), but also in differing segments of a data
 * point's interval.
 */
public class StairCaseDataAdapter implements ChartDataModel, EditableChartDataModel {

    private final DDataSeriesGroup group;
    /**
     * Maps each chart series index to a series index of the group; its length is the series count
     * reported to the chart.
     */
    private final int[] seriesIndices;
    /**
     * Data point indices of the group, in the order the chart shows them.
     */
    private final int[] dataPoints;

    /**
     * Identity mapping, e.g. length 3 gives {0, 1, 2}, so every data point is shown.
     */
    private static int[] createOverallIndexArray(int length) {
        int[] array = new int[length];
        for (int index = 0; index < array.length; index++) {
            array[index] = index;
        }
        return array;
    }

    public StairCaseDataAdapter(DDataSeriesGroup group, int[] seriesIndices) {
        // The point count is taken along the direction opposite to the orthogonal one.
        this(group, seriesIndices, createOverallIndexArray(group.getDataManager().getDataSeriesCount(
                group.getOrthogonalDirection().getOpposite())));
    }

    public StairCaseDataAdapter(DDataSeriesGroup group, int[] seriesIndices, int[] dataPoints) {
        this.group = group;
        this.seriesIndices = seriesIndices;
        this.dataPoints = dataPoints;
    }

    private int getRelevantDataPoints() {
        return dataPoints.length;
    }

    private double[] createEmptyArrayOfDataPointCountLength() {
        // Two slots per data point: 5 points give an array of 10.
        return new double[getRelevantDataPoints() * 2];
    }

    @Override
    public double[] getXSeries(int index) {
        double[] x = createEmptyArrayOfDataPointCountLength();
        DXAxis xa = group.getXAxis();

        for (int sitrakaIndex = 0; sitrakaIndex < getRelevantDataPoints(); sitrakaIndex++) {
            int dIndex = dataPoints[sitrakaIndex];
            try {
                // Trace: point k with interval [10, 20] and value 7 gives x[2k] = axis(10) and
                // x[2k+1] = axis(20), and getYSeries gives y[2k] = y[2k+1] = 7.
                if (group.getDataManager().hasIntervalDataFor(dIndex, group.getOrthogonalDirection())) {
                    // Interval getters take (series, point) and the opposite direction; the x axis
                    // converts the raw value into the chart's double.
                    x[2 * sitrakaIndex] = xa.getDoubleValueFor(group.getDataManager().getIntervalStartValueAt(
                            seriesIndices[index], dIndex, group.getOrthogonalDirection().getOpposite()));
                    x[2 * sitrakaIndex + 1] = xa.getDoubleValueFor(group.getDataManager().getIntervalEndValueAt(
                            seriesIndices[index], dIndex, group.getOrthogonalDirection().getOpposite()));
                }
                else {
                    // XXX When do we draw the line?
                    x[2 * sitrakaIndex] = Double.NaN;
                    x[2 * sitrakaIndex + 1] = Double.NaN;
                }
            }
            catch (DDiagRuntimeException e) {
                // Rethrown with the orthogonal direction appended to the message, to show which
                // lookup failed.
                throw new DDiagRuntimeException(e.getMessage() + "But is interval data value for orthogonal direction "
                    + group.getOrthogonalDirection());
            }
        }
        return x;
    }

    @Override
    public double[] getYSeries(int index) {
        double[] y = createEmptyArrayOfDataPointCountLength();
        for (int sitrakaIndex = 0; sitrakaIndex < getRelevantDataPoints(); sitrakaIndex++) {
            int dIndex = dataPoints[sitrakaIndex];
            if (group.getDataManager().hasIntervalDataFor(dIndex, group.getOrthogonalDirection())) {
                // getDataValueAt takes (point, series), the reverse of the interval getters'
                // argument order.
                y[2 * sitrakaIndex] = group.getDataManager().getDataValueAt(dIndex, seriesIndices[index],
                        group.getOrthogonalDirection());
                y[2 * sitrakaIndex + 1] = group.getDataManager().getDataValueAt(dIndex, seriesIndices[index],
                        group.getOrthogonalDirection());
            }
            else {
                // Both slots get the same filler: the data manager's hole value when it defines
                // one, otherwise 0.0.
                double nonValue = group.getDataManager().hasHoleValue()
                        ? group.getDataManager().getHoleValue() : 0.0;
                y[2 * sitrakaIndex] = nonValue;
                y[2 * sitrakaIndex + 1] = nonValue;
            }
        }
        return y;
    }

    @Override
    public int getNumSeries() {
        return seriesIndices.length;
    }

    /**
     * Always false: the chart cannot write values back through this model.
     */
    @Override
    public boolean setDataItem(int seriesIndex, int dataIndex, double value) {
        // TODO do we need a data manager from a diag's point of view?
        return false;
    }
}
