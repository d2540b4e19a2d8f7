/*
 * Serves one fixed URL, and only for the root repository; CadenzaObjectTypeMapPersister uses it to
 * read or write object types in a single-folder repository.
 */
package de.gallanix.cadenza.pro.export;

import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;

import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class RootRepositoryUrlProvider implements IRepositoryUrlProvider {

  private final URL rootRepositoryUrl;

  public RootRepositoryUrlProvider(URL rootRepositoryUrl) {
    this.rootRepositoryUrl = rootRepositoryUrl;
  }

  @Override
  public URL getRepositoryUrl(String repositoryName) {
    // Any other repository name fails this check before a URL is returned.
    Ensure.ensureArgumentEquals("must be root repository", repositoryName, ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
    return rootRepositoryUrl;
  }

}
