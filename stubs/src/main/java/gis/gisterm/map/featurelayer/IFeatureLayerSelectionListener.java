// Stand-in for the map engine (GISterm): told when the selected features of a layer change.
package gis.gisterm.map.featurelayer;

public interface IFeatureLayerSelectionListener {

  public void featureLayerSelectionChanged(FeatureLayerSelectionEvent event);
}
