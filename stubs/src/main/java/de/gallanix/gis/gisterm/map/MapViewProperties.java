// Stand-in for the map engine (GISterm): view settings of a map model.
package de.gallanix.gis.gisterm.map;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

public class MapViewProperties {

  private final IMapModel mapModel;
  private IWorldBox suggestedWorldBox;

  public MapViewProperties(IMapModel mapModel) {
    this.mapModel = mapModel;
  }

  /** The extent a view of the map should show; null: the extent of all layers. */
  public IWorldBox getSuggestedWorldBox() {
    return suggestedWorldBox;
  }

  public void setSuggestedWorldBox(IWorldBox suggestedWorldBox) {
    this.suggestedWorldBox = suggestedWorldBox;
    mapModel.fireMapChanged();
  }
}
