/*
 * Keeps a saved spatial visualization's layer descriptions in the order they were added, together
 * with its presentation options; both are created once and returned live, so callers change them
 * in place.
 */
package de.gallanix.cadenza.visualizer.spatial.generation.model;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

/**
 * A saved spatial visualization: the layers built from a result and the background map.
 */
public class SpatialVisualizationTemplate {

  private final List<SpatialLayerDescription> layers = new ArrayList<SpatialLayerDescription>();
  private final SpatialPresentationOptions presentationOptions = new SpatialPresentationOptions();

  /**
   * Rejects null, so no listed layer is null; duplicates are kept.
   */
  public void addLayer(SpatialLayerDescription layer) {
    Ensure.ensureArgumentNotNull(layer);
    layers.add(layer);
  }

  public List<SpatialLayerDescription> getLayers() {
    return layers;
  }

  public SpatialPresentationOptions getPresentationOptions() {
    return presentationOptions;
  }
}
