/*
 * Supplies reference values of selected series over all data points of a group as a Sitraka data
 * model that refuses edits, with curves mapping view series to group series.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.EditableChartDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DXAxis;

public class EntireReferenceValueDataAdapter implements ChartDataModel, EditableChartDataModel {
    private DDataSeriesGroup group;

    private int[] curves;

    public EntireReferenceValueDataAdapter(final DDataSeriesGroup group, final int[] curves) {
        this.group = group;
        this.curves = curves;
    }

    public double[] getXSeries(final int index) {
        DXAxis xAxis = group.getXAxis();
        // X values are the same for every series, as index is not used: each point's index value
        // in the opposite direction, converted by the x axis.
        double[] xValues = new double[getNumberOfDataPoints()];

        for (int i = 0; i < xValues.length; i++) {
            xValues[i] = xAxis.getDoubleValueFor(group.getDataManager().getIndexValue(i, group.getOrthogonalDirection().getOpposite()));
        }
        return xValues;
    }

    public double[] getYSeries(final int index) {
        double[] yValues = new double[getNumberOfDataPoints()];

        for (int i = 0; i < yValues.length; i++) {
            // The series index is looked up in curves before it is passed to the data manager;
            // points without a reference value stay 0.0.
            if (group.getDataManager().hasReferenceValueAt(i, curves[index], group.getOrthogonalDirection())) {
                yValues[i] = group.getDataManager().getReferenceValueAt(i, curves[index], group.getOrthogonalDirection());
            }
        }

        return yValues;
    }

    public int getNumberOfDataPoints() {
        // One point per data series of the opposite direction, indexed from 0. Example: curves {2,
        // 5} with 4 opposite series gives two series of 4 points each.
        return group.getNumberOfDataSeries(group.getOrthogonalDirection().getOpposite());
    }

    public int getNumSeries() {
        return curves.length;
    }

    public boolean setDataItem(final int seriesIndex, final int pointIndex, final double value) {
        // Always refuses edits.
        return false;
    }
}
