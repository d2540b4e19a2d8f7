/*
 * Wraps an object type description and resolves it to a concrete object type against whatever type
 * list the caller supplies, so the same result type can be resolved against different lists.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.IResultType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;

public class ResultType implements IResultType {

  private final ICadenzaObjectTypeDescription objectTypeDescription;

  /**
   * The description is not checked for null; if it is null, getCadenzaObjectType throws
   * NullPointerException.
   */
  public ResultType(ICadenzaObjectTypeDescription objectTypeDescription) {
    this.objectTypeDescription = objectTypeDescription;
  }

  public ICadenzaObjectType getCadenzaObjectType(ICadenzaObjectTypeList cadenzaObjectTypes) {
    return objectTypeDescription.getResultType(cadenzaObjectTypes);
  }

  public ICadenzaObjectTypeDescription getObjectTypeDescription() {
    return objectTypeDescription;
  }

}
