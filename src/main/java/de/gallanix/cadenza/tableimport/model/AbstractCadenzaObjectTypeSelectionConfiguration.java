/*
 * Stores the object type array passed to the constructor and returns that same array reference, so
 * a caller's later changes to the array show through getObjectTypes.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

public abstract class AbstractCadenzaObjectTypeSelectionConfiguration
    implements
      ICadenzaObjectTypeSelectionConfiguration {

  private final ICadenzaObjectType[] objectTypes;

  public AbstractCadenzaObjectTypeSelectionConfiguration(ICadenzaObjectType[] objectTypes) {
    this.objectTypes = objectTypes;
  }

  @Override
  public ICadenzaObjectType[] getObjectTypes() {
    return objectTypes;
  }
}
