/*
 * Resolves a map path relative to the central location of one named repository into a URL. Each
 * call builds a repository item key from the fixed repository name, CENTRAL and the given path,
 * then hands it with the URL creator to ThemeNavigator.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap.converter;

import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

import gis.gisterm.dialog.ThemeNavigator;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class DefaultGeoFileUrlFactory implements IGeoFileUrlFactory {

  private final String repositoryName;
  private final IUrlCreator urlCreator;

  public DefaultGeoFileUrlFactory(String repositoryName, IUrlCreator urlCreator) {
    // Only the URL creator is checked; the repository name goes into every key as given, even if
    // null.
    Ensure.ensureArgumentNotNull(urlCreator);
    this.repositoryName = repositoryName;
    this.urlCreator = urlCreator;
  }

  @Override
  public URL createGeoFileUrl(String relativePath) {
    IRepositoryItemKey itemKey = new RepositoryItemKey(repositoryName, RepositoryLocation.CENTRAL,
        relativePath);
    return ThemeNavigator.createMapDirectoryUrl(urlCreator, itemKey);
  }
  
}
