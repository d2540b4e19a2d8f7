/*
 * Shows one data series group of a chart as a 3D business chart. startVisualization checks the
 * group index, builds the DBusinessChart3d and a one-element visualized chart array around it,
 * lets the group's mapping fill the 3D data view, and then copies chart, area, header, footer and
 * legend properties onto it. updateVisualization repeats the mapping and the property copy under
 * the 3D chart's tree lock, and each map*Properties method copies one property set. Both need
 * startVisualization to have run first, because they read businessChart, which is null until then
 * and is set back to null by dropVisualizedCharts. Batching and min/max region calls do nothing
 * here.
 */
package de.gallanix.cadenza.diag.mapping;

import com.klg.jclass.chart.ChartDataViewSeries;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.VisualizationException;
import de.gallanix.cadenza.diag.mapping.util.BusinessChart3dVisualizedChart;
import de.gallanix.cadenza.diag.mapping.util.IVisualizedChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.sitraka.DBusinessChart3d;
import de.gallanix.cadenza.diag.sitraka.DMinMaxRegion;

public class Business3dVisualization extends Visualization {
    private DBusinessChart3d businessChart;

    /**
     * Starts empty, so getVisualizedCharts returns an empty array rather than null before
     * startVisualization and after dropVisualizedCharts.
     */
    private IVisualizedChart[] sitrakaCharts = new IVisualizedChart[0];

    /**
     * Index of the group to show, fixed at construction and used by every mapping call.
     */
    private int groupIndex;

    public Business3dVisualization(final DChart chart, final int groupIndex) {
        super(chart);
        this.groupIndex = groupIndex;
    }

    public int getDataSeriesGroupIndex() {
        return this.groupIndex;
    }

    /**
     * Copies all five property sets in one pass; updateVisualization reuses it, while each
     * map*Properties method below copies only one set.
     */
    protected void attachVisualProperties() {
        PropertyMapping.mapChartProperties(getBusinessChart3d(), chart.getChartProperties());
        PropertyMapping.mapChartAreaProperties(getBusinessChart3d(), chart.getChartAreaProperties());
        PropertyMapping.mapHeaderProperties(getBusinessChart3d(), chart.getHeaderProperties());
        PropertyMapping.mapFooterProperties(getBusinessChart3d(), chart.getFooterProperties());
        PropertyMapping.mapLegendProperties(getBusinessChart3d(), chart.getLegendProperties());
    }

    @Override
    public DChartVisualizationType getType() {
        return DChartVisualizationType.BUSINESS_CHART_3D;
    }

    public DBusinessChart3d getBusinessChart3d() {
        return this.businessChart;
    }

    @Override
    public void startVisualization() {
        int numberOfGroups = chart.getDataSeriesGroupCount();

        // A chart with no groups is rejected whatever groupIndex is; the new chart is built only
        // after this check, so a failed start leaves the previous businessChart in place.
        if ((numberOfGroups == 0) || (groupIndex > numberOfGroups)) {
            String message = "Group of index " + groupIndex + " does not exist for visualization";
            throw new VisualizationException(message);
        }

        this.businessChart = new DBusinessChart3d(chart);
        this.sitrakaCharts = new IVisualizedChart[] { new BusinessChart3dVisualizedChart(businessChart) };
        // The group's mapping sets the data sources and axes on the chart's first data view;
        // properties are attached afterwards so they apply to the filled chart.
        chart.getDataSeriesGroup(groupIndex).getMapping().createBusinessChart3d(businessChart);
        attachVisualProperties();
    }

    @Override
    public boolean updateVisualization() {
        // synchronized on the tree lock of the 3d business chart
        synchronized (getBusinessChart3d().getTreeLock()) {
            // Rebuilds the data sources on the existing chart instead of creating a new one, so
            // the array returned by getVisualizedCharts still wraps the chart being updated.
            chart.getDataSeriesGroup(groupIndex).getMapping().createBusinessChart3d(getBusinessChart3d());
            attachVisualProperties();
        }
        return true;
    }

    @Override
    public void mapHeaderProperties() {
        PropertyMapping.mapHeaderProperties(getBusinessChart3d(), chart.getHeaderProperties());
    }

    @Override
    public void mapFooterProperties() {
        PropertyMapping.mapFooterProperties(getBusinessChart3d(), chart.getFooterProperties());
    }

    @Override
    public void mapLegendProperties() {
        PropertyMapping.mapLegendProperties(getBusinessChart3d(), chart.getLegendProperties());
    }

    @Override
    public void mapChartProperties() {
        PropertyMapping.mapChartProperties(getBusinessChart3d(), chart.getChartProperties());
    }

    @Override
    public void mapChartAreaProperties() {
        PropertyMapping.mapChartAreaProperties(getBusinessChart3d(), chart.getChartAreaProperties());
    }

    @Override
    public void setVisualizedChartsBatched(final boolean batched) {
        // nothing to do here
    }

    @Override
    public void disableAllMinMaxRegions() {
        // nothing to do here
    }

    @Override
    public void disableMinMaxRegion(final ChartDataViewSeries sitrakaSeries) {
        // no min max regions are used within 3d visualization
    }

    @Override
    public void enableMinMaxRegion(final DMinMaxRegion mmr) {
        // no min max regions are used within 3d visualization
    }

    @Override
    public void dropVisualizedCharts() {
        businessChart = null;
        sitrakaCharts = new IVisualizedChart[0];
    }

    @Override
    public IVisualizedChart[] getVisualizedCharts() {
        return sitrakaCharts;
    }
}
