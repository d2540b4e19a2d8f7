/*
 * Adapts repository persistence to the IDocumentPersister interface for one fixed repository
 * object type. File-name based reads and writes therefore go to loadFromRepository and
 * saveToRepository with that type supplied.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryPersistence;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.IDocumentPersister;

import org.dom4j.Document;

public class RepositoryDocumentPersister implements IDocumentPersister {

  private final IRepositoryObjectType repositoryObjectType;
  private final ICadenzaRepositoryPersistence repositoryPersistence;

  public RepositoryDocumentPersister(
      ICadenzaRepositoryPersistence repositoryPersistence,
      IRepositoryObjectType repositoryObjectType) {
    this.repositoryPersistence = repositoryPersistence;
    this.repositoryObjectType = repositoryObjectType;
  }

  @Override
  public Document read(final String fileName) throws DisyIOException {
    try {
      return repositoryPersistence.loadFromRepository(
          repositoryObjectType,
          fileName);
    }
    catch (final LoginLostException e) {
      // A lost login during loading is rethrown as DisyIOException with the original as its cause,
      // so callers of read only ever see DisyIOException.
      throw new DisyIOException(e);
    }
  }

  @Override
  public void write(final String fileName, final Document document)
      throws DisyIOException {
    // Writes pass straight through, and any DisyIOException from saving reaches the caller
    // unchanged.
    repositoryPersistence.saveToRepository(
        repositoryObjectType,
        fileName,
        document);
  }
}
