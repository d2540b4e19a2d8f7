/*
 * Adds each feature layer it is given to a fixed theme model by wrapping the layer in a
 * LayerTheme; SpatialVisualizationObject applies it to every converted layer.
 */
package de.gallanix.cadenza.visualizer.mapgeneration.engine.image;

import de.gallanix.cadenza.visualizer.spatial.generation.converter.util.IFeatureLayerBlock;
import de.gallanix.gis.gisterm.map.theme.IThemeModel;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;

import gis.gisterm.map.FeatureLayer;

public class AddLayerBlock implements IFeatureLayerBlock {

  private final IThemeModel themeModel;

  public AddLayerBlock(IThemeModel themeModel) {
    this.themeModel = themeModel;
  }

  public void perform(FeatureLayer layer) {
    themeModel.addTheme(new LayerTheme(layer));
  }
}
