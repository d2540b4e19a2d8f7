/*
 * Maps a repository name to a URL for that repository.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import java.net.URL;

public interface IRepositoryUrlProvider {

  public URL getRepositoryUrl(String repositoryName);
}
