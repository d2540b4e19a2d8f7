// Stand-in for the map engine (GISterm): feature layers that are selected together.
package de.gallanix.gis.gisterm.map.layer.selection;

import gis.gisterm.map.FeatureLayer;

import java.util.ArrayList;
import java.util.List;

public class FeatureLayerSelectionGroup {

  private final List<FeatureLayer> layers;

  public FeatureLayerSelectionGroup(List<FeatureLayer> layers) {
    this.layers = new ArrayList<FeatureLayer>(layers);
  }

  public int getLayerCount() {
    return layers.size();
  }

  public FeatureLayer getLayer(int index) {
    return layers.get(index);
  }
}
