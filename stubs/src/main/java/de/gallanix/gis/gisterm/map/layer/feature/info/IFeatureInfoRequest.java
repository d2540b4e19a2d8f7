// Stand-in for the map engine (GISterm): asks a layer for the features within a world box.
package de.gallanix.gis.gisterm.map.layer.feature.info;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

public interface IFeatureInfoRequest {

  public IWorldBox getWorldBox();
}
