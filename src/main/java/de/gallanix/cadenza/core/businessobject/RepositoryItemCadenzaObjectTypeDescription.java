/*
 * Describes an object type by a repository item key. It creates the matching
 * RepositoryItemCadenzaObjectType on demand and builds a "repositoryItem" type id from a name
 * derived from the key's repository location and item name.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

public class RepositoryItemCadenzaObjectTypeDescription implements ICadenzaObjectTypeDescription {

  private final IRepositoryItemKey itemKey;

  public RepositoryItemCadenzaObjectTypeDescription(IRepositoryItemKey itemKey) {
    this.itemKey = itemKey;
  }

  @Override
  public ICadenzaObjectType getResultType(ICadenzaObjectTypeList businessObjectTypeMap) {
    // The type list is ignored. Each call builds a new object type, and every one built from the
    // same key is equal to the others.
    return getResultType();
  }

  public ICadenzaObjectType getResultType() {
    return new RepositoryItemCadenzaObjectType(this);
  }

  @Override
  public CadenzaObjectTypeId[] getObjectTypeIds() {
    return new CadenzaObjectTypeId[]{getObjectTypeId()};
  }

  @Override
  public CadenzaObjectTypeId getObjectTypeIdForSaving() {
    return getObjectTypeId();
  }

  public CadenzaObjectTypeId getObjectTypeId() {
    // The kind "repositoryItem" matches what RepositoryItemResultTypeFactory reports, so ids saved
    // here can be resolved by that factory.
    return new CadenzaObjectTypeId("repositoryItem", getName()); //$NON-NLS-1$
  }

  public String getName() {
    // A key is rebuilt with a null first argument from the repository location and the item name,
    // and its string form is used as the name.
    return new RepositoryItemKey(null,
        itemKey.getRepositoryReference().getRepositoryLocation(),
        itemKey.getItemName()).toString();
  }

  public IRepositoryItemKey getRepositoryItemKey() {
    return itemKey;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof RepositoryItemCadenzaObjectTypeDescription == false) {
      return false;
    }
    RepositoryItemCadenzaObjectTypeDescription other = (RepositoryItemCadenzaObjectTypeDescription) object;
    // Equality and hashCode both depend on itemKey, so the key must not be null for these to work.
    return itemKey.equals(other.itemKey);
  }

  @Override
  public int hashCode() {
    return itemKey.hashCode();
  }

}
