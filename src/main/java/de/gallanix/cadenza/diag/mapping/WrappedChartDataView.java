/*
 * Pairs a new ChartDataView with a wrapped chart and its x and y axis visualizations.
 * setDataSource attaches a data model, adds the view to the chart after the views already there,
 * and binds it to both axes' chart axes. setHoleValue forwards to the view.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataModel;
import com.klg.jclass.chart.ChartDataView;

import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.axis.IYAxisVisualization;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

public class WrappedChartDataView {

    private WrappedJCChart sitrakaChart;
    private IXAxisVisualization xAxisVisualization;
    private IYAxisVisualization yAxisVisualization;
    private ChartDataView chartDataView;

    public WrappedChartDataView(WrappedJCChart sitrakaChart, IXAxisVisualization xAxisVisualization,
            IYAxisVisualization yAxisVisualization) {
        this.sitrakaChart = sitrakaChart;
        this.xAxisVisualization = xAxisVisualization;
        this.yAxisVisualization = yAxisVisualization;
        // The view exists from construction, but it joins the chart only in setDataSource.
        this.chartDataView = new ChartDataView();
    }

    public void setDataSource(ChartDataModel dataModel) {
        chartDataView.setName("");
        chartDataView.setDataSource(dataModel);
        // getNumData as the index places the view after the existing ones; with 2 views already
        // present, it becomes view 2.
        sitrakaChart.setDataView(sitrakaChart.getNumData(), chartDataView);
        // The view is bound to the chart axes held by the two axis visualizations passed in.
        chartDataView.setXAxis(xAxisVisualization.getSitrakaAxis());
        chartDataView.setYAxis(yAxisVisualization.getSitrakaAxis());
    }

    public void setHoleValue(double value) {
        chartDataView.setHoleValue(value);
    }

    /**
     * @return Returns the sitrakaChart.
     */
    public WrappedJCChart getSitrakaChart() {
        return sitrakaChart;
    }

    /**
     * @return Returns the xAxisVisualization.
     */
    public IXAxisVisualization getXAxisVisualization() {
        return xAxisVisualization;
    }

    /**
     * @return Returns the yAxisVisualization.
     */
    public IYAxisVisualization getYAxisVisualization() {
        return yAxisVisualization;
    }

    /**
     * @return Returns the chartDataView.
     */
    public ChartDataView getChartDataView() {
        return chartDataView;
    }
}
