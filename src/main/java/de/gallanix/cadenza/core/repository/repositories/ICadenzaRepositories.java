/*
 * Gives access to the object type list, the repository map and a function transformer, on top of
 * the data sources it inherits, and can be serialized.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;

import java.io.Serializable;

public interface ICadenzaRepositories extends Serializable, IDataSourcesProvider {

  public ICadenzaObjectTypeList getCadenzaObjectTypes();

  public ICadenzaRepositoryMap getRepositoryMap();

  public IFunctionTransformer getFunctionTransformer();

}
