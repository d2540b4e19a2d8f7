/*
 * Object type that pairs a merged selector description with a generic object type. Name, print
 * name, attribute list, property map and repository name all come from the generic type.
 * getDescription instead returns the merged description, which is how results of a merged selector
 * keep both object type ids.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.IPropertyMap;

import net.gallanix.commons.core.util.ObjectUtilities;

public class MergedCadenzaObjectType implements ICadenzaObjectType {

  /**
   * Set by MergedSelectorCadenzaObjectTypeDescription.getResultType to the description that
   * created this instance.
   */
  private final MergedSelectorCadenzaObjectTypeDescription objectTypeDescription;
  private final ICadenzaObjectType genericCadenzaObjectType;

  public MergedCadenzaObjectType(
      MergedSelectorCadenzaObjectTypeDescription objectTypeDescription,
      ICadenzaObjectType genericCadenzaObjectType) {
    this.objectTypeDescription = objectTypeDescription;
    this.genericCadenzaObjectType = genericCadenzaObjectType;
  }

  @Override
  public ICadenzaObjectAttributeList getAttributeList() {
    return genericCadenzaObjectType.getAttributeList();
  }

  /**
   * Returns the merged description, not the generic type's own, so callers see both the generic
   * and the repository item ids.
   */
  @Override
  public ICadenzaObjectTypeDescription getDescription() {
    return objectTypeDescription;
  }

  @Override
  public String getGenericName() {
    return genericCadenzaObjectType.getGenericName();
  }

  @Override
  public String getNameForSaving() {
    return genericCadenzaObjectType.getNameForSaving();
  }

  @Override
  public String getPrintName() {
    return genericCadenzaObjectType.getPrintName();
  }

  @Override
  public IPropertyMap getPropertyMap() {
    return genericCadenzaObjectType.getPropertyMap();
  }

  @Override
  public String getRepositoryName() {
    return genericCadenzaObjectType.getRepositoryName();
  }

  /**
   * Always reports generic and always allows template persistence, whatever the wrapped type says.
   */
  @Override
  public boolean isGeneric() {
    return true;
  }

  @Override
  public boolean isTemplatePersistenceEnabled() {
    return true;
  }

  /**
   * Two instances are equal only when both their descriptions and their generic types are equal,
   * each compared through ObjectUtilities.equals.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MergedCadenzaObjectType)) {
      return false;
    }
    MergedCadenzaObjectType other = (MergedCadenzaObjectType) obj;
    return ObjectUtilities.equals(objectTypeDescription, other.objectTypeDescription)
        && ObjectUtilities.equals(genericCadenzaObjectType, other.genericCadenzaObjectType);
  }
}
