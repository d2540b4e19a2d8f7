/*
 * Opens object-type files for reading by resolving the repository name to its base URL, deriving
 * the file URL from it and the name, and opening a stream on that URL.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DefaultCadenzaObjectTypeInputStreamProvider implements
    ICadenzaObjectTypeInputStreamProvider {

  private final IRepositoryUrlProvider repositoryUrlProvider;

  public DefaultCadenzaObjectTypeInputStreamProvider(IRepositoryUrlProvider repositoryUrlProvider) {
    this.repositoryUrlProvider = repositoryUrlProvider;
  }

  @Override
  public InputStream getInputStream(String repositoryName, String name) throws IOException {
    URL cadenzaObjectTypeFileUrl = getUrl(repositoryName, name);
    // The caller owns the returned stream and must close it; a missing resource surfaces as an
    // IOException from openStream.
    return cadenzaObjectTypeFileUrl.openStream();
  }

  @Override
  public URL getUrl(String repositoryName, String name) {
    URL repositoryUrl = repositoryUrlProvider.getRepositoryUrl(repositoryName);
    return CadenzaObjectTypePersistenceUtilities.createCadenzaObjectTypeUrl(repositoryUrl, name);
  }
}
