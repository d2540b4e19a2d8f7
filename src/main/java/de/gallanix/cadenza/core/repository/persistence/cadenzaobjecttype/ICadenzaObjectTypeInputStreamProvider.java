/*
 * Locates stored content by a repository name and an entry name, either as a stream or as a URL.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public interface ICadenzaObjectTypeInputStreamProvider {

  /**
   * Reading can fail with an IOException, which getUrl does not declare.
   */
  public InputStream getInputStream(String repositoryName, String name) throws IOException;

  public URL getUrl(String repositoryName, String name);
}
