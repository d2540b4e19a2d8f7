/*
 * Fills a chart legend with one group per data set, in array order, and then one unnamed group for
 * boundary values when any exist. Each data set group has one item per data series. An item uses
 * that series' chart properties when the map has an entry for it, and otherwise properties
 * converted from the series' symbol style. For grouping data sets, only series whose grouping
 * value exists in the data are listed. Boundary value items carry the boundary's color with no
 * symbol.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.legend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.boundaries.BoundaryValue;
import de.gallanix.cadenza.diag.view2d.legend.ChartLegendItem;
import de.gallanix.cadenza.diag.view2d.legend.DBusinessChartLegendBuilder;
import de.gallanix.cadenza.diag.view2d.legend.IChartLegendBuildStrategy;
import de.gallanix.cadenza.visualizer.chart.generation.converter.ChartDataSeriesStyleConverter;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.lib.basics.StringUtilities;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class SimpleChartLegendBuildStrategy implements IChartLegendBuildStrategy {

  private final DataSet[] dataSets;
  private final BoundaryValue[] boundaryValues;
  private final Map<Object, DDataSeriesProperties> seriesProperties;

  public SimpleChartLegendBuildStrategy(DataSet[] dataSets, BoundaryValue[] boundaryValues,
      Map<Object, DDataSeriesProperties> seriesProperties) {
    Ensure.ensureArgumentNotNull(dataSets);
    Ensure.ensureArgumentArrayContentsNotNull(dataSets);
    Ensure.ensureArgumentNotNull(boundaryValues);
    Ensure.ensureArgumentNotNull(seriesProperties);
    this.dataSets = dataSets;
    this.boundaryValues = boundaryValues;
    this.seriesProperties = seriesProperties;
  }

  @Override
  public void buildLegend(DBusinessChartLegendBuilder builder, DChart chart) {
    // Data set groups are added before the boundary value group, so boundary values always appear
    // last in the legend.
    for (int i = 0; i < dataSets.length; i++) {
      DataSet dataSet = dataSets[i];
      addDataSetLegendGroup(builder, dataSet);
    }
    addBoundaryValueGroup(builder);
  }

  private void addBoundaryValueGroup(DBusinessChartLegendBuilder builder) {
    // only build boundary values if there are any
    if (boundaryValues.length > 0) {
      // This group is opened without a name, unlike the data set groups.
      builder.startGroup();
      for (int i = 0; i < boundaryValues.length; i++) {
        final Color color = boundaryValues[i].getColor();
        final String printName = boundaryValues[i].getPrintName();

        final DDataSeriesProperties dataSeriesProperties = new DDataSeriesProperties();
        dataSeriesProperties.setColor(color);
        // Each boundary item keeps its color but has DSymbol.NONE, and it is added as a PLOT_CHART
        // item whatever the data sets' chart types are.
        dataSeriesProperties.setSymbol(DSymbol.NONE);
        builder.addItem(new ChartLegendItem(printName, DChartType.PLOT_CHART, dataSeriesProperties));
      }
    }
  }

  private void addDataSetLegendGroup(DBusinessChartLegendBuilder builder, DataSet dataSet) {
    // A name that is null or only whitespace becomes null. For example, a name of "  " gives an
    // unnamed group.
    String dataSetName = StringUtilities.isNullOrTrimmedEmpty(dataSet.getName()) ? null : dataSet.getName();
    builder.startGroup(dataSetName);
    
    final AbstractDataSeriesDescription[] dataSeries;
    // Grouping data sets take their series from the attribute value list, filtered to existing
    // values. Other data sets take every series from the attribute name list, unfiltered.
    if (dataSet.isGrouping()) {
      dataSeries = getExistingDataSeries(dataSet.getAttributeValueDataSeriesList());
    } else {
      dataSeries = dataSet.getAttributeNameDataSeriesList().getDataSeries();
    }
    for (int i = 0; i < dataSeries.length; i++) {
      // The item shows the properties of the chart series made from this description, so a series
      // looks the same in the legend as in the chart, also after they are edited.
      DDataSeriesProperties properties = seriesProperties.get(dataSeries[i]);
      // When the map has no entry for this description, fresh properties are converted from its
      // symbol style for the data set's chart type. These properties are not stored back in the
      // map.
      if (properties == null) {
        properties = new DDataSeriesProperties();
        ChartDataSeriesStyleConverter.convertSymbolStyle(dataSeries[i].getSymbolStyle(), properties, dataSet.getChartType());
      }
      builder.addItem(new ChartLegendItem(dataSeries[i].getName(), dataSet.getChartType(), properties));
    }
  }

  /**
   * Keeps the list's order and drops each series whose value the list does not report as existing.
   * For example, values A, B and C with only A and C existing give A and C.
   */
  private AttributeValueDataSeriesDescription[] getExistingDataSeries(AttributeValueDataSeriesList attributeValueDataSeriesList) {
    AttributeValueDataSeriesDescription[] dataSeries = attributeValueDataSeriesList.getDataSeries();
    List existingSeries = new ArrayList();
    for (int i = 0; i < dataSeries.length; i++) {
      if (attributeValueDataSeriesList.isExistingGroupingAttributeValue(dataSeries[i].getValue())) {
        existingSeries.add(dataSeries[i]);
      }
    }
    // The raw list is typed only through the array passed to toArray, which also sets its exact
    // length.
    return (AttributeValueDataSeriesDescription[])existingSeries.toArray(new AttributeValueDataSeriesDescription[existingSeries.size()]);
  }
}
