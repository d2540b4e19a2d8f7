/*
 * Contract for a factory that names the type kind it handles and turns a type id into an object
 * type.
 */
package de.gallanix.cadenza.core.businessobject;

public interface IResultCadenzaObjectTypeFactory {

  public String getType();

  public ICadenzaObjectType getResultType(CadenzaObjectTypeId cadenzaObjectTypeId,
                                          ICadenzaObjectTypeList cadenzaObjectTypeList,
                                          String repositoryName);
}
