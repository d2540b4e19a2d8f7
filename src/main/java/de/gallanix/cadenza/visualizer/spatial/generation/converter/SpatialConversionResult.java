package de.gallanix.cadenza.visualizer.spatial.generation.converter;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import gis.gisterm.map.FeatureLayer;

import java.util.List;

/**
 * The feature layers converted from a result, in template order, and the extent of their features
 * (null when there are none).
 */
public class SpatialConversionResult {

  private final List<FeatureLayer> layerList;
  private final IWorldBox extent;

  public SpatialConversionResult(List<FeatureLayer> layerList, IWorldBox extent) {
    // The list is kept as passed, not copied, so later changes by the caller show here.
    this.layerList = layerList;
    this.extent = extent;
  }

  public List<FeatureLayer> getLayerList() {
    return layerList;
  }

  /**
   * Null when no feature had coordinates.
   */
  public IWorldBox getExtent() {
    return extent;
  }
}
