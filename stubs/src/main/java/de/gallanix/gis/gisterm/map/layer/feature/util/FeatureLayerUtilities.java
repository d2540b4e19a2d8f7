// Stand-in for the map engine (GISterm): feature layer look-ups in a theme model.
package de.gallanix.gis.gisterm.map.layer.feature.util;

import de.gallanix.gis.gisterm.map.layer.selection.FeatureLayerSelectionGroup;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.IThemeModel;

import gis.gisterm.gcore.GenericLayer;
import gis.gisterm.map.FeatureLayer;

import java.util.ArrayList;
import java.util.List;

public class FeatureLayerUtilities {

  /** The layer first, then the other feature layers of the same name (the same data at other scales). */
  public static FeatureLayerSelectionGroup getFeatureLayerSelectionGroup(IThemeModel themeModel, FeatureLayer layer) {
    List<FeatureLayer> layers = new ArrayList<FeatureLayer>();
    layers.add(layer);
    for (ITheme theme : themeModel.getThemes()) {
      for (GenericLayer other : theme.getAllLayers()) {
        if (other != layer && other instanceof FeatureLayer && other.getName() != null
            && other.getName().equals(layer.getName())) {
          layers.add((FeatureLayer) other);
        }
      }
    }
    return new FeatureLayerSelectionGroup(layers);
  }
}
