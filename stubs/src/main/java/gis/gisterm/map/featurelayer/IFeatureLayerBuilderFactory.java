// Stand-in for the map engine (GISterm): creates the feature layers that converters fill.
package gis.gisterm.map.featurelayer;

import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;

import gis.gisterm.map.FeatureLayer;

public interface IFeatureLayerBuilderFactory {

  public FeatureLayer createFeatureLayer(String name, GeometryTypeEnum geometryType);
}
