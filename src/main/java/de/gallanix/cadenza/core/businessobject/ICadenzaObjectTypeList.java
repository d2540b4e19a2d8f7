package de.gallanix.cadenza.core.businessobject;

import java.io.Serializable;

public interface ICadenzaObjectTypeList extends Serializable {

  int getSize();

  /**
   * How an existing name is handled is up to the implementation; CadenzaObjectTypeList replaces
   * the earlier entry.
   */
  void add(IGenericCadenzaObjectType businessObjectType);

  /**
   * @param name - the technical name of the object type
   */
  IGenericCadenzaObjectType getCadenzaObjectTypeReference(String name);

  IGenericCadenzaObjectType[] getAll();

}
