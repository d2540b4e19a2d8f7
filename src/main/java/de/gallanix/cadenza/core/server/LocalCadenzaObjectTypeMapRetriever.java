/*
 * Loads the object types by parsing them through a CadenzaObjectTypeMapPersister, which is built
 * anew on each call from the given repository URL provider.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.CadenzaObjectTypeMapPersister;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;

public class LocalCadenzaObjectTypeMapRetriever implements ICadenzaObjectTypeMapRetriever {

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypes(IRepositoryUrlProvider repositoryUrlProvider) throws DisyIOException {
    try {
      return new CadenzaObjectTypeMapPersister(repositoryUrlProvider).parseCadenzaObjectTypes();
    }
    catch (IOException e) {
      // The IOException is rewrapped, so callers only see the DisyIOException this method
      // declares.
      throw new DisyIOException(e);
    }
  }

}
