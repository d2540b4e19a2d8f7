/*
 * Retrieves an ICadenzaObjectTypeList with the help of an IRepositoryUrlProvider, and may throw
 * DisyIOException instead of returning a list.
 */
package de.gallanix.cadenza.core.server;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.repository.persistence.cadenzaobjecttype.IRepositoryUrlProvider;
import de.gallanix.lib.io.DisyIOException;

public interface ICadenzaObjectTypeMapRetriever {
  ICadenzaObjectTypeList getCadenzaObjectTypes(IRepositoryUrlProvider repositoryUrlProvider) throws DisyIOException;
}
