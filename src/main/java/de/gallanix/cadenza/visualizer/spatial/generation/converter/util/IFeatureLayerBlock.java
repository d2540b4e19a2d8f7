package de.gallanix.cadenza.visualizer.spatial.generation.converter.util;

import gis.gisterm.map.FeatureLayer;

import java.util.function.Consumer;

/**
 * Work done on each converted feature layer, e.g. by forEach of the conversion result's layer list.
 */
public interface IFeatureLayerBlock extends Consumer<FeatureLayer> {

  /**
   * The one method implementations write; accept only forwards to it.
   */
  public void perform(FeatureLayer layer);

  @Override
  public default void accept(FeatureLayer layer) {
    perform(layer);
  }
}
