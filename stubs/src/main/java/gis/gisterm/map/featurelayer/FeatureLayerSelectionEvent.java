// Stand-in for the map engine (GISterm): a change of the selected features of a layer.
package gis.gisterm.map.featurelayer;

import java.util.EventObject;

public class FeatureLayerSelectionEvent extends EventObject {

  public FeatureLayerSelectionEvent(FeatureLayerSelectionModel source) {
    super(source);
  }

  public FeatureLayerSelectionModel getSelectionModel() {
    return (FeatureLayerSelectionModel) getSource();
  }
}
