/*
 * An object type backed by a single repository item. Its identity, print name, repository name and
 * persistence flag all derive from the item key held by its description. It is never generic, and
 * it exposes a new, empty attribute list on each request.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class RepositoryItemCadenzaObjectType implements IRepositoryItemCadenzaObjectType {

  private final RepositoryItemCadenzaObjectTypeDescription description;
  /**
   * Each instance gets its own property map, which starts empty and plays no part in equality.
   */
  private final IPropertyMap propertyMap = new PropertyMap();

  public RepositoryItemCadenzaObjectType(RepositoryItemCadenzaObjectTypeDescription description) {
    Ensure.ensureArgumentNotNull(description);
    this.description = description;
  }

  @Override
  public int hashCode() {
    // Equality and hash come from the description, which compares the item key. Two instances for
    // the same key are therefore equal.
    return description.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RepositoryItemCadenzaObjectType == false) {
      return false;
    }
    RepositoryItemCadenzaObjectType other = (RepositoryItemCadenzaObjectType) obj;
    return ObjectUtilities.equals(description, other.description);
  }

  @Override
  public IRepositoryItemKey getRepositoryItemKey() {
    return description.getRepositoryItemKey();
  }

  @Override
  public boolean isTemplatePersistenceEnabled() {
    // Templates can be persisted only when the item key has an item name. A null name disables
    // persistence.
    return getRepositoryItemKey().getItemName() != null;
  }

  @Override
  public String getPrintName() {
    return getRepositoryItemKey().getItemName();
  }

  @Override
  public String getRepositoryName() {
    return getRepositoryItemKey().getRepositoryReference().getRepositoryName();
  }

  public String getName() {
    return description.getName();
  }

  @Override
  public String getNameForSaving() {
    return getName();
  }

  @Override
  public String getGenericName() {
    // Not supported for this type, whose isGeneric is false.
    throw new UnsupportedOperationException();
  }

  @Override
  public ICadenzaObjectTypeDescription getDescription() {
    return description;
  }

  @Override
  public ICadenzaObjectAttributeList getAttributeList() {
    // A new, empty list is returned on each call, so attributes added to it are not kept.
    return new CadenzaObjectAttributeList();
  }

  @Override
  public boolean isGeneric() {
    return false;
  }

  @Override
  public IPropertyMap getPropertyMap() {
    return propertyMap;
  }

}
