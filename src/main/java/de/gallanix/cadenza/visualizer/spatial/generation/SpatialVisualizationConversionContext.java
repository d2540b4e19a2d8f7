/*
 * Conversion context for a single result. Geo file paths are resolved in the central location of
 * the repository that the result's object type belongs to. The URL and the repository item key for
 * the same relative path point to the same repository file.
 */
package de.gallanix.cadenza.visualizer.spatial.generation;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.visualizer.core.AbstractConversionContext;
import de.gallanix.cadenza.visualizer.core.backgroundmap.converter.DefaultGeoFileUrlFactory;
import de.gallanix.cadenza.visualizer.spatial.generation.model.ISpatialConversionContext;

import java.net.URL;

/**
 * Conversion context of a session for one result: geo files are looked up in the central location
 * of the result's repository.
 */
public class SpatialVisualizationConversionContext extends AbstractConversionContext
    implements ISpatialConversionContext {

  /**
   * Fixed at construction from the result's object type, so later changes to the result do not
   * affect path resolution.
   */
  private final String repositoryName;

  public SpatialVisualizationConversionContext(ITableResult result, ICadenzaModel cadenzaModel) {
    super(cadenzaModel);
    this.repositoryName = result.getCadenzaObjectType().getRepositoryName();
  }

  /**
   * A new URL factory is built on each call from the repository name and the base class's URL
   * creator.
   */
  @Override
  public URL createGeoFileUrl(String relativePath) {
    return new DefaultGeoFileUrlFactory(repositoryName, getUrlCreator()).createGeoFileUrl(relativePath);
  }

  @Override
  public IRepositoryItemKey createGeoFileItemKey(String relativePath) {
    // The key always refers to the central location, as the URL does.
    return new RepositoryItemKey(repositoryName, RepositoryLocation.CENTRAL, relativePath);
  }
}
