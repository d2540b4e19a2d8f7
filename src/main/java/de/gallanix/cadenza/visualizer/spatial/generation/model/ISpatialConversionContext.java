package de.gallanix.cadenza.visualizer.spatial.generation.model;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.visualizer.core.backgroundmap.converter.IGeoFileUrlFactory;

/**
 * Resolves the geo files (background maps) that a spatial visualization names, relative to the
 * repository of the converted result.
 */
public interface ISpatialConversionContext extends IGeoFileUrlFactory {

  /**
   * The key for the same relative path that createGeoFileUrl turns into a URL.
   */
  public IRepositoryItemKey createGeoFileItemKey(String relativePath);
}
