/*
 * Default chart template: a 2D business chart with a default generation type, fresh chart options,
 * an empty data set map and no geo data. The visualization and generation type setters fire a
 * change event only on an actual change; the other setters just store the value. Cloning copies
 * the geo data, chart options and data set map, and getPrecondition combines the preconditions of
 * the geo data and the data set map.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template;

import de.gallanix.cadenza.core.template.precondition.CompositePrecondition;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class SimpleChartTemplate extends AbstractChangeableModel implements ISimpleChartTemplate {

  private DChartVisualizationType visualizationType;
  private GeoData geoData;
  private DataSetMap dataSetMap = new DataSetMap();
  private ChartOptions chartOptions;
  /**
   * clone does not replace this field, so a clone and its source hold the same generation type
   * object.
   */
  private IChartGenerationType generationType = new DefaultChartGenerationType(
                                                  DataSet.DEFAULT_CHART_TYPE);

  public SimpleChartTemplate() {
    this.visualizationType = DChartVisualizationType.BUSINESS_CHART_2D;
    this.chartOptions = new ChartOptions();
  }

  @Override
  public ISimpleChartTemplate getClone() {
    return (SimpleChartTemplate) clone();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof SimpleChartTemplate)) {
      return false;
    }
    SimpleChartTemplate other = (SimpleChartTemplate) obj;
    // The visualization type is compared by identity and the other fields by equals; geo data,
    // which may be null, goes through ObjectUtilities.equals.
    return other.visualizationType == visualizationType
        && other.chartOptions.equals(chartOptions)
        && other.dataSetMap.equals(dataSetMap)
        && ObjectUtilities.equals(other.geoData, geoData)
        && generationType.equals(other.generationType);
  }

  @Override
  public int hashCode() {
    // Based on the visualization type only, which equals compares by identity.
    return ObjectUtilities.getHashCode(visualizationType);
  }

  @Override
  public Object clone() {
    // Geo data is copied only when present, so a template without geo data stays without it.
    SimpleChartTemplate clone = (SimpleChartTemplate) super.clone();
    if (geoData != null) {
      clone.geoData = geoData.getClone();
    }
    clone.chartOptions = chartOptions.getClone();
    clone.dataSetMap = dataSetMap.getClone();
    return clone;
  }

  @Override
  public void setVisualizationType(DChartVisualizationType visualizationType) {
    // Setting the same type again does nothing and fires no event.
    if (this.visualizationType.equals(visualizationType)) {
      return;
    }
    this.visualizationType = visualizationType;
    fireChangeEvent();
  }

  @Override
  public DChartVisualizationType getVisualizationType() {
    return visualizationType;
  }

  @Override
  public boolean hasGeoData() {
    return geoData != null;
  }

  @Override
  public GeoData getGeoData() {
    return geoData;
  }

  @Override
  public void setGeoData(GeoData geoData) {
    this.geoData = geoData;
  }

  @Override
  public ChartOptions getChartOptions() {
    return chartOptions;
  }

  @Override
  public DataSetMap getDataSetMap() {
    return dataSetMap;
  }

  @Override
  public void setChartOptions(ChartOptions chartOptions) {
    Ensure.ensureArgumentNotNull(chartOptions);
    this.chartOptions = chartOptions;
  }

  /**
   * Built fresh on each call; the geo data precondition comes first and is added only when geo
   * data exists.
   */
  public ITemplatePrecondition getPrecondition() {
    CompositePrecondition precondition = new CompositePrecondition();
    if (hasGeoData()) {
      precondition.add(geoData.getPrecondition());
    }
    precondition.add(dataSetMap.getPrecondition());
    return precondition;
  }

  @Override
  public IChartGenerationType getGenerationType() {
    return generationType;
  }

  @Override
  public void setGenerationType(IChartGenerationType generationType) {
    // Null is rejected before the comparison, so equals below is never given null.
    Ensure.ensureArgumentNotNull(generationType);
    if (this.generationType.equals(generationType)) {
      return;
    }
    this.generationType = generationType;
    fireChangeEvent();
  }

  @Override
  public void setDataSetMap(DataSetMap dataSetMap) {
    Ensure.ensureArgumentNotNull(dataSetMap);
    this.dataSetMap = dataSetMap;
  }
}
