// Stand-in for the map engine (GISterm): layer look-ups in a map model.
package gis.gisterm.map.model;

import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;

import gis.gisterm.gcore.GenericLayer;

public class MapModelUtilities {

  public static GenericLayer getFirstLayerById(IMapModel mapModel, String id) {
    for (ITheme theme : mapModel.getThemeModel().getThemes()) {
      for (GenericLayer layer : theme.getAllLayers()) {
        if (id.equals(layer.getId())) {
          return layer;
        }
      }
    }
    return null;
  }

  public static GenericLayer getLayerByName(IMapModel mapModel, String name) {
    for (ITheme theme : mapModel.getThemeModel().getThemes()) {
      for (GenericLayer layer : theme.getAllLayers()) {
        if (name.equals(layer.getName())) {
          return layer;
        }
      }
    }
    return null;
  }
}
