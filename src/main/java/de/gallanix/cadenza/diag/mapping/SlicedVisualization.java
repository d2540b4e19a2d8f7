/*
 * Renders the first data series group of a DChart as one business chart per data series, each
 * filled by an orthogonally sliced mapping of just that series. startVisualization builds the
 * charts. updateVisualization refills them in place under the shared update lock, or rebuilds all
 * of them and notifies refresh listeners when the series count has changed. The other overrides
 * apply one operation (property mapping, batching, min/max regions) to each held chart in turn.
 * dispose releases each chart before the base class removes regions and drops the list.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.mapping.util.BusinessChartVisualizedChart;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.cadenza.diag.view2d.legend.SlicedChartLegendBuildStrategy;

import java.util.ArrayList;
import java.util.List;

public class SlicedVisualization extends Visualization {

    /**
     * Holds BusinessChartVisualizedChart elements, one per series, in series order; the casts
     * below rely on that element type, and position i is the series index passed to the mapping.
     */
    private List visualizedCharts;

    public SlicedVisualization(DChart chart) {
        super(chart);
        this.visualizedCharts = new ArrayList();
    }

    @Override
    public void startVisualization() {
        // Appends to the list without clearing it, so it is called on an empty list (initially or
        // after dispose). For example, a group with 3 series yields 3 charts, each with a legend
        // strategy for its own index.
        for (int seriesIndex = 0; seriesIndex < getGroup().getDataSeriesCount(); seriesIndex++) {
            DBusinessChart sitrakaChart = new DBusinessChart(chart, new SlicedChartLegendBuildStrategy(seriesIndex));
            visualizedCharts.add(new BusinessChartVisualizedChart(sitrakaChart));
            assembleChartWithSlicedSource(sitrakaChart.getSitrakaChart(), seriesIndex, true);
            attachVisualProperties(sitrakaChart.getSitrakaChart());
        }
    }

    @Override
    public boolean updateVisualization() {
        synchronized (getUpdateVisualizationLock()) {
            // Example: the group now has 4 series but 3 charts are held, so the charts are
            // disposed and rebuilt and listeners are told to refresh. false then signals that the
            // charts were replaced rather than updated.
            if (getGroup().getDataSeriesCount() != getNumberOfVisualizedCharts()) {
                dispose();
                startVisualization();
                fireRefreshVisualizationEvent();
                return false;
            }
            for (int i = 0; i < visualizedCharts.size(); i++) {
                WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
                // Batching defers chart updates until the data views and properties are all in
                // place; the repaint afterwards draws the result once.
                sitrakaChart.setBatched(true);
                assembleChartWithSlicedSource(sitrakaChart, i, true);
                attachVisualProperties(sitrakaChart);
                sitrakaChart.setBatched(false);
                sitrakaChart.repaint();
            }
            return true;
        }
    }

    /**
     * Clearing first removes earlier labels, views and axes, so repeated calls replace the chart's
     * content instead of stacking views for the single given series.
     */
    private void assembleChartWithSlicedSource(WrappedJCChart sitrakaChart, int dataSeriesIndex, boolean annotatedAxes) {
        clearSitrakaChart(sitrakaChart);
        getGroup().getMapping().createOrthogonallySlicedChart(sitrakaChart, new int[]{dataSeriesIndex}, annotatedAxes);
    }

    /**
     * Only the first group is sliced; its series count sets the number of charts.
     */
    private DDataSeriesGroup getGroup() {
        return chart.getDataSeriesGroup(0);
    }

    @Override
    public void mapChartAreaProperties() {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            PropertyMapping.mapChartAreaProperties(sitrakaChart, chart.getChartAreaProperties());
        }
    }

    @Override
    public void mapChartProperties() {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            PropertyMapping.mapChartProperties(sitrakaChart, chart.getChartProperties());
        }
    }

    @Override
    public void mapLegendProperties() {
        // XXX do some mapping here?
    }

    @Override
    public DChartVisualizationType getType() {
        return DChartVisualizationType.SLICED;
    }

    @Override
    public void setVisualizedChartsBatched(boolean batched) {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            sitrakaChart.setBatched(batched);
        }
    }

    @Override
    public void disableAllMinMaxRegions() {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            sitrakaChart.removeAllMinMaxRegions();
        }
    }

    @Override
    public void disableMinMaxRegion(ChartDataViewSeries sitrakaSeries) {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            sitrakaChart.removeMinMaxRegionFor(sitrakaSeries);
        }
    }

    @Override
    public void enableMinMaxRegion(DMinMaxRegion mmr) {
        for (int i = 0; i < visualizedCharts.size(); i++) {
            WrappedJCChart sitrakaChart = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getJCChart();
            sitrakaChart.addMinMaxRegion(mmr);
        }
    }

    @Override
    public void dropVisualizedCharts() {
        visualizedCharts.clear();
    }

    @Override
    public IVisualizedChart[] getVisualizedCharts() {
        return (IVisualizedChart[])visualizedCharts.toArray(new IVisualizedChart[visualizedCharts.size()]);
    }

    @Override
    public void mapHeaderProperties() {}

    @Override
    public void mapFooterProperties() {}

    /**
     * Builds a new array of the underlying business charts in series order.
     */
    public DBusinessChart[] getVisualizedBusinessCharts() {
        DBusinessChart[] charts = new DBusinessChart[visualizedCharts.size()];
        for (int i = 0; i < charts.length; i++) {
            charts[i] = ((BusinessChartVisualizedChart)visualizedCharts.get(i)).getBusinessChart();
        }
        return charts;
    }

    @Override
    public void dispose() {
        // Each chart is disposed while still in the list; super.dispose then removes min/max
        // regions from the listed charts and clears the list.
        for (int i = 0; i < visualizedCharts.size(); i++) {
            ((BusinessChartVisualizedChart)visualizedCharts.get(i)).dispose();
        }
        super.dispose();
    }
}
