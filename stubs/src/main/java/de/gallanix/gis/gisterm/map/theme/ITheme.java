// Stand-in for the map engine (GISterm): a theme (legend entry) made of layers.
package de.gallanix.gis.gisterm.map.theme;

import gis.gisterm.gcore.GenericLayer;

public interface ITheme {

  public String getId();

  public String getName();

  public GenericLayer[] getAllLayers();

  /** The layer that takes selection and edits, null when the theme has none. */
  public GenericLayer getSingleActiveLayer();
}
