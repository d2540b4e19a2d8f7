/*
 * Refers to a generic object type by technical name. It resolves that type against an
 * ICadenzaObjectTypeList, and it builds the type id used for saving, with type "generic" and the
 * stored name.
 */
package de.gallanix.cadenza.core.businessobject;

import net.gallanix.commons.core.util.ObjectUtilities;

public class GenericCadenzaObjectTypeDescription implements ICadenzaObjectTypeDescription {

  private final String cadenzaObjectTypeName;

  public GenericCadenzaObjectTypeDescription(String cadenzaObjectTypeName) {
    this.cadenzaObjectTypeName = cadenzaObjectTypeName;
  }

  @Override
  public ICadenzaObjectType getResultType(ICadenzaObjectTypeList cadenzaObjectTypeList) {
    // Resolution is a name lookup in the given list. An unknown name throws
    // IllegalArgumentException instead of returning null.
    ICadenzaObjectType cadenzaObjectType = cadenzaObjectTypeList.getCadenzaObjectTypeReference(cadenzaObjectTypeName);
    if (cadenzaObjectType == null) {
      throw new IllegalArgumentException("Businessobjecttype '" + cadenzaObjectTypeName + "' is not defined."); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return cadenzaObjectType;
  }

  @Override
  public CadenzaObjectTypeId[] getObjectTypeIds() {
    // A generic description accepts exactly one type id, the same one it saves.
    return new CadenzaObjectTypeId[]{getObjectTypeId()};
  }

  public String getName() {
    return cadenzaObjectTypeName;
  }

  @Override
  public CadenzaObjectTypeId getObjectTypeIdForSaving() {
    return getObjectTypeId();
  }

  public CadenzaObjectTypeId getObjectTypeId() {
    // The id is built anew on each call, from IGenericCadenzaObjectType.TYPE and the stored name.
    return new CadenzaObjectTypeId(IGenericCadenzaObjectType.TYPE, cadenzaObjectTypeName);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof GenericCadenzaObjectTypeDescription == false) {
      return false;
    }
    GenericCadenzaObjectTypeDescription other = (GenericCadenzaObjectTypeDescription) obj;
    return ObjectUtilities.equals(cadenzaObjectTypeName, other.cadenzaObjectTypeName);
  }

  @Override
  public int hashCode() {
    // A null name hashes to 0.
    return cadenzaObjectTypeName == null ? 0 : cadenzaObjectTypeName.hashCode();
  }

}
