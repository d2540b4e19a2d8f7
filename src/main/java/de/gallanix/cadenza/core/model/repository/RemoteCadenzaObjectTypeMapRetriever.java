/*
 * Fetches the object type list from central repository management over RMI and ignores the given
 * repository URL provider. A RemoteException is rethrown wrapped in DisyIOException, so callers
 * only see the declared I/O failure.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.server.ICadenzaObjectTypeMapRetriever;
import de.gallanix.lib.io.DisyIOException;

import java.rmi.RemoteException;

public class RemoteCadenzaObjectTypeMapRetriever implements ICadenzaObjectTypeMapRetriever {

  private final ICadenzaPlatform platform;

  public RemoteCadenzaObjectTypeMapRetriever(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  @Override
  public ICadenzaObjectTypeList getCadenzaObjectTypes(IRepositoryUrlProvider repositoryUrlProvider)
      throws DisyIOException {
    try {
      return platform.getCentralRepositoryManagement().getCadenzaObjectTypeMap();
    }
    catch (RemoteException e) {
      throw new DisyIOException(e);
    }
  }

}
