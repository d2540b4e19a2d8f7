/*
 * Creates object-type files for writing. The location is derived from the repository's base URL
 * and the name in the same way as for reading, then converted to a File.
 */
package de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype;

import de.gallanix.lib.io.FileUtilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

public class DefaultCadenzaObjectTypeOutputStreamProvider implements
    ICadenzaObjectTypeOutputStreamProvider {

  private final IRepositoryUrlProvider repositoryUrlProvider;

  public DefaultCadenzaObjectTypeOutputStreamProvider(IRepositoryUrlProvider repositoryUrlProvider) {
    this.repositoryUrlProvider = repositoryUrlProvider;
  }

  @Override
  public OutputStream getOutputStream(String repositoryName, String name)
      throws FileNotFoundException {
    URL repositoryUrl = repositoryUrlProvider.getRepositoryUrl(repositoryName);
    URL cadenzaObjectTypeFileUrl = CadenzaObjectTypePersistenceUtilities
        .createCadenzaObjectTypeUrl(repositoryUrl, name);
    File cadenzaObjectTypeFile = FileUtilities.toFile(cadenzaObjectTypeFileUrl);
    // Missing parent directories are created first, and the mkdirs result is not checked. A
    // directory that cannot be created shows up as FileNotFoundException from the constructor
    // below.
    cadenzaObjectTypeFile.getParentFile().mkdirs();
    // Opening the stream truncates any existing file at this location.
    return new FileOutputStream(cadenzaObjectTypeFile);
  }
}
