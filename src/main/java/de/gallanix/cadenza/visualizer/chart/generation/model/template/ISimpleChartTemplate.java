/*
 * Declares the chart template contract: visualization type, generation type, optional geo data,
 * chart options and the data set map, plus cloning and change notification through
 * IChangeableModel. The chart generation model reads the generation type to decide which data sets
 * count, and the data set map to find each set's table result key.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template;

import de.gallanix.cadenza.core.template.IBasicTemplate;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.GeoData;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;

import net.gallanix.commons.core.model.IChangeableModel;

public interface ISimpleChartTemplate extends Cloneable, IBasicTemplate, IChangeableModel {
  public ISimpleChartTemplate getClone();

  public void setVisualizationType(DChartVisualizationType visualizationType);

  public DChartVisualizationType getVisualizationType();

  public void setGenerationType(IChartGenerationType generationType);

  public IChartGenerationType getGenerationType();

  public boolean hasGeoData();

  public GeoData getGeoData();

  public void setGeoData(GeoData geoData);

  public ChartOptions getChartOptions();

  public void setChartOptions(ChartOptions options);

  public DataSetMap getDataSetMap();

  public void setDataSetMap(DataSetMap map);
}
