/*
 * Shows a whole chart as a 2D business chart built from every data series. startVisualization
 * creates the DBusinessChart with the legend strategy, wraps it in a one-element visualized chart
 * array, assembles its Sitraka component from the entire source, copies visual properties, sets
 * tool tips and repaints. updateVisualization reassembles the same component under the update lock
 * with batching switched on, and the min/max region methods forward to that component. All of
 * these except setVisualizedChartsBatched need startVisualization to have run, since businessChart
 * is null before it and after dropVisualizedCharts.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.mapping.util.BusinessChartVisualizedChart;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;
import de.gallanix.cadenza.diag.view2d.legend.DefaultChartLegendBuildStrategy;
import de.gallanix.cadenza.diag.view2d.legend.IChartLegendBuildStrategy;
import de.gallanix.lib.gui.GuiUtilities;

public final class BusinessVisualization extends Visualization {
    private DBusinessChart businessChart;

    /**
     * Typed as BusinessChartVisualizedChart so dispose can call dispose on each element; empty
     * until startVisualization.
     */
    private BusinessChartVisualizedChart[] sitrakaCharts = new BusinessChartVisualizedChart[0];

    private final IChartLegendBuildStrategy legendBuildStrategy;

    public BusinessVisualization(final DChart parent, final IChartLegendBuildStrategy legendBuildStrategy) {
        super(parent);
        // A null strategy falls back to the default one, so the field handed to DBusinessChart is
        // never null.
        this.legendBuildStrategy = (legendBuildStrategy == null) ? new DefaultChartLegendBuildStrategy() : legendBuildStrategy;
    }

    public DChartVisualizationType getType() {
        return DChartVisualizationType.BUSINESS_CHART_2D;
    }

    public DBusinessChart getBusinessChart() {
        return businessChart;
    }

    public void startVisualization() {
        businessChart = new DBusinessChart(chart, legendBuildStrategy);
        sitrakaCharts = new BusinessChartVisualizedChart[] { new BusinessChartVisualizedChart(businessChart) };

        assembleChartWithEntireSource(businessChart.getSitrakaChart(), true);
        attachVisualProperties(businessChart.getSitrakaChart());
        // Tool tips follow the chart properties only here at start; updateVisualization does not
        // change them.
        businessChart.updateToolTips(chart.getChartProperties().showsToolTips());
        businessChart.repaint();
    }

    public boolean updateVisualization() {
        synchronized (getUpdateVisualizationLock()) {
            // Batching is switched on around the rebuild, and the finally block switches it off
            // even when assembly throws, so the chart does not stay batched.
            getBusinessChart().setBatched(true);
            try {
                assembleChartWithEntireSource(getBusinessChart().getSitrakaChart(), true);
                attachVisualProperties(getBusinessChart().getSitrakaChart());
            } finally {
                getBusinessChart().setBatched(false);
            }
        }
        return true;
    }

    public void mapHeaderProperties() {
        // not implemented for 2D chart. everything is done in update 2D chart.
    }

    public void mapFooterProperties() {
        // not implemented for 2D chart. everything is done in update 2D chart.
    }

    public void mapLegendProperties() {
        // not implemented for 2D chart. everything is done in update 2D chart.
    }

    public void mapChartProperties() {
        DBusinessChartChartComponent sitrakaChart = getBusinessChart().getSitrakaChart();
        PropertyMapping.mapChartProperties(sitrakaChart, chart.getChartProperties());
        // Revalidates the whole content tree after the property copy so that layout picks up the
        // changed chart properties.
        GuiUtilities.revalidateTree(getBusinessChart().getContent());
    }

    public void mapChartAreaProperties() {
        PropertyMapping.mapChartAreaProperties(getBusinessChart().getSitrakaChart(), chart.getChartAreaProperties());
    }

    public void setVisualizedChartsBatched(final boolean batched) {
        // Skips the call when no chart exists yet or it was dropped, unlike the other delegating
        // methods.
        if (getBusinessChart() != null) {
            getBusinessChart().setBatched(batched);
        }
    }

    public void disableAllMinMaxRegions() {
        getBusinessChart().getSitrakaChart().removeAllMinMaxRegions();
    }

    public void disableMinMaxRegion(final ChartDataViewSeries sitrakaSeries) {
        getBusinessChart().getSitrakaChart().removeMinMaxRegionFor(sitrakaSeries);
    }

    public void enableMinMaxRegion(final DMinMaxRegion mmr) {
        getBusinessChart().getSitrakaChart().addMinMaxRegion(mmr);
    }

    @Override
    public void dropVisualizedCharts() {
        businessChart = null;
        sitrakaCharts = new BusinessChartVisualizedChart[0];
    }

    @Override
    public IVisualizedChart[] getVisualizedCharts() {
        return sitrakaCharts;
    }

    @Override
    public void dispose() {
        // Disposes each visualized chart before the base class; after dropVisualizedCharts the
        // array is empty and the loop does nothing.
        for (int index = 0; index < sitrakaCharts.length; index++) {
            sitrakaCharts[index].dispose();
        }
        super.dispose();
    }
}
