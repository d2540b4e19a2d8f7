/*
 * Template for legend strategies: buildLegend first lets the subclass add data-series items to the
 * builder, then appends boundary-value items gathered from the chart's visible y axes. Those
 * boundary items go into one extra unnamed group, and each is a plot-chart item with symbol NONE
 * colored from its boundary value. Subclasses supply addDataSeries and can filter series with
 * isVisibleInLegend.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class AbstractChartLegendBuildStrategy implements IChartLegendBuildStrategy {

  protected void addBoundaryValues(DBusinessChartLegendBuilder builder, DChart chart) {

    // add items for the boundary values
    final BoundaryValue[] boundaryValues = getBoundaryValues(chart);
    // When no visible axis has boundary values, no group is started, so the legend gets no empty
    // trailing group.
    if (boundaryValues.length > 0) {
      builder.startGroup();
      for (int i = 0; i < boundaryValues.length; i++) {
        // A new properties object per boundary value keeps each item's color separate, since items
        // hold their properties by reference.
        final DDataSeriesProperties properties = new DDataSeriesProperties();
        properties.setVisibleInLegend(true);
        properties.setSymbol(DSymbol.NONE);
        properties.setColor(boundaryValues[i].getColor());
        builder.addItem(new ChartLegendItem(boundaryValues[i].getPrintName(), DChartType.PLOT_CHART, properties));
      }
    }
  }

  /**
   * Being final fixes the order for every subclass: data-series groups always come before the
   * boundary-value group.
   */
  @Override
  public final void buildLegend(DBusinessChartLegendBuilder builder, DChart chart) {
    // this template is final, this is important
    addDataSeries(builder, chart);
    addBoundaryValues(builder, chart);
  }

  protected abstract void addDataSeries(DBusinessChartLegendBuilder builder, DChart chart);

  /**
   * Values are collected in axis order, and hidden axes contribute nothing; e.g. a visible axis
   * with 2 values and a hidden one with 3 give an array of length 2.
   */
  private BoundaryValue[] getBoundaryValues(DChart chart) {
    final List boundaryValues = new ArrayList();
    final List axes = chart.getYAxes();
    for (int i = 0; i < axes.size(); i++) {
      final DYAxis axis = (DYAxis) axes.get(i);
      if (axis.getYAxisProperties().isVisible()) {
        boundaryValues.addAll(Arrays.asList(axis.getYAxisProperties().getBoundaryValues()));
      }
    }
    return (BoundaryValue[]) boundaryValues.toArray(new BoundaryValue[boundaryValues.size()]);
  }

  /**
   * A series is listed only when both visibility flags are set and it is drawn as some chart type
   * other than NO_CHART.
   */
  protected boolean isVisibleInLegend(DDataSeries dataSeries) {
    final DDataSeriesProperties properties = dataSeries.getProperties();
    return properties.isVisibleInLegend() && properties.isVisible()
        && dataSeries.getChartType() != DChartType.NO_CHART;
  }
}
