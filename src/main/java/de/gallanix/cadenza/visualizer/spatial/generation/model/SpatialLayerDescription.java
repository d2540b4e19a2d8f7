package de.gallanix.cadenza.visualizer.spatial.generation.model;

import net.gallanix.commons.core.util.Ensure;

/**
 * One layer of a spatial visualization: its name and the result attributes its features carry.
 */
public class SpatialLayerDescription {

  private final String name;
  private final String[] attributeNames;

  public SpatialLayerDescription(String name, String[] attributeNames) {
    Ensure.ensureArgumentNotNull(name);
    Ensure.ensureArgumentNotNull(attributeNames);
    this.name = name;
    // The array is kept as passed, so later changes to it by the caller show here.
    this.attributeNames = attributeNames;
  }

  public String getName() {
    return name;
  }

  public String[] getAttributeNames() {
    // The same array is returned; changing it changes this layer.
    return attributeNames;
  }
}
