/*
 * Fetches the object type list from the platform's central repository management. A
 * RemoteException from that call becomes a DisyIOException, so callers handle only the declared
 * I/O failure. The repository URL provider argument is never read.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.cadenza.core.server.ICadenzaObjectTypeMapRetriever;
import de.gallanix.lib.io.DisyIOException;

import java.rmi.RemoteException;

public class RemoteCadenzaObjectTypeMapRetriever implements ICadenzaObjectTypeMapRetriever {

  private ICadenzaPlatform platform;

  public RemoteCadenzaObjectTypeMapRetriever(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  public ICadenzaObjectTypeList getCadenzaObjectTypes(
      IRepositoryUrlProvider id) throws DisyIOException {
    try {
      return platform.getCentralRepositoryManagement()
          .getCadenzaObjectTypeMap();
    }
    catch (RemoteException e) {
      throw new DisyIOException(e);
    }
  }
}
