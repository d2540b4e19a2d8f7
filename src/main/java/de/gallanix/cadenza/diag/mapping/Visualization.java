/*
 * Base for chart visualizations of a DChart. Subclasses create and hold wrapped charts, and this
 * class supplies teardown, chart clearing, property attachment, unsliced assembly, an update lock
 * and refresh-listener notification. dispose works in a fixed order: it removes min/max regions,
 * drops the charts, then has every group's mapping dispose its visualization. Subclasses clear a
 * chart before mapping data into it, and fire a refresh event after rebuilding their charts.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DRefreshVisualizationListener;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.util.Iterator;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

public abstract class Visualization {

    /**
     * Receivers of fireRefreshVisualizationEvent.
     */
    private final ListenerList listeners = new ListenerList();

    protected final DChart chart;

    public Visualization(DChart chart) {
        this.chart = chart;
    }

    // TODO delegate to Visualization[]
    public abstract IVisualizedChart[] getVisualizedCharts();

    // TODO delegate to Visualization[]
    public abstract void dropVisualizedCharts();

    // TODO Remove?
    public int getNumberOfVisualizedCharts() {
        return getVisualizedCharts().length;
    }

    /**
     * Regions are removed before the charts are dropped, while the subclass can still reach each
     * chart.
     */
    public void dispose() {
        disableAllMinMaxRegions();
        dropVisualizedCharts();
        for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
            chart.getDataSeriesGroup(i).getMapping().disposeVisualization();
        }
    }

    public abstract DChartVisualizationType getType();

    public abstract void startVisualization();
    public abstract boolean updateVisualization();

    public abstract void mapHeaderProperties();
    public abstract void mapFooterProperties();
    public abstract void mapLegendProperties();
    public abstract void mapChartProperties();
    public abstract void mapChartAreaProperties();

    /**
     * Empties a chart so a mapping can rebuild it: chart labels, all data views, both axis
     * collections and the label container.
     */
    protected void clearSitrakaChart(WrappedJCChart sitrakaChart) {
        // Clear out existing labels and data views
        if (sitrakaChart.getChartLabelManager().getNumChartLabels() > 0) {
            sitrakaChart.getChartLabelManager().removeAllChartLabels();
        }
        // Index 0 is removed repeatedly, because the remaining views shift down after each
        // removal.
        while (sitrakaChart.getNumData() > 0) {
            sitrakaChart.removeDataView(0);
        }

        // clear axis collection
        sitrakaChart.getChartArea().getXAxes().clear();
        sitrakaChart.getChartArea().getYAxes().clear();
        sitrakaChart.getLabelContainer().clear();
    }

    public void addRefreshVisualizationListener(DRefreshVisualizationListener listener) {
        listeners.add(listener);
    }

    public void removeRefreshVisualizationListener(DRefreshVisualizationListener listener) {
        listeners.remove(listener);
    }

    protected final void fireRefreshVisualizationEvent() {
        // Calls refreshVisualization on each registered listener through the list's closure.
        listeners.forAllDo(new IListenerClosure() {
            @Override
            public void execute(Object input) {
                ((DRefreshVisualizationListener)input).refreshVisualization();
            }
        });
    }

    /**
     * Chart-area properties are mapped before chart properties.
     */
    protected void attachVisualProperties(WrappedJCChart sitrakaChart) {
        PropertyMapping.mapChartAreaProperties(sitrakaChart, chart.getChartAreaProperties());
        PropertyMapping.mapChartProperties(sitrakaChart, chart.getChartProperties());
    }

    /**
     * Every group adds its unsliced views to the same chart, so one chart shows all groups.
     */
    protected void assembleChartWithEntireSource(WrappedJCChart sitrakaChart, boolean annotatedAxes) {
        clearSitrakaChart(sitrakaChart);
        for (Iterator it = chart.getDataSeriesGroups().iterator(); it.hasNext();) {
            DDataSeriesGroup group = (DDataSeriesGroup)it.next();
            group.getMapping().createUnslicedChart(sitrakaChart, annotatedAxes);
        }
    }

    /**
     * Updates synchronize on the first chart's lock, so concurrent updates of one visualization
     * run one at a time.
     */
    protected Object getUpdateVisualizationLock() {
        if (getVisualizedCharts().length == 0) {
            return getVisualizedCharts(); // just a dummy lock
        }
        return getVisualizedCharts()[0].getUpdateVisualizationLock();
    }

    public abstract void setVisualizedChartsBatched(boolean batched);

    public abstract void disableAllMinMaxRegions();

    public abstract void disableMinMaxRegion(ChartDataViewSeries sitrakaSeries);

    public abstract void enableMinMaxRegion(DMinMaxRegion mmr);
}
