// Stand-in for the map engine (GISterm): a theme that shows one layer.
package de.gallanix.gis.gisterm.map.theme;

import gis.gisterm.gcore.GenericLayer;

public class LayerTheme implements ITheme {

  private final GenericLayer layer;

  public LayerTheme(GenericLayer layer) {
    this.layer = layer;
  }

  public String getId() {
    return layer.getId();
  }

  public String getName() {
    return layer.getName();
  }

  public GenericLayer[] getAllLayers() {
    return new GenericLayer[] { layer };
  }

  public GenericLayer getSingleActiveLayer() {
    return layer;
  }

  @Override
  public String toString() {
    return getName();
  }
}
