/*
 * Joins a generic object type description and a repository item description into one description.
 * getObjectTypeIds reports the ids of both parts. Saving and result typing use only the generic
 * part. getResultType wraps the generic result in a MergedCadenzaObjectType that points back to
 * this instance, so the merged view survives when a result type is built.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.businessobject.GenericCadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeList;
import de.gallanix.cadenza.core.businessobject.RepositoryItemCadenzaObjectTypeDescription;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Merges a generic and a repository item object type description into one description.
 */
public class MergedSelectorCadenzaObjectTypeDescription implements ICadenzaObjectTypeDescription {

  private final GenericCadenzaObjectTypeDescription genericCadenzaObjectTypeDescription;
  private final RepositoryItemCadenzaObjectTypeDescription repositoryItemCadenzaObjectTypeDescription;

  public MergedSelectorCadenzaObjectTypeDescription(
      GenericCadenzaObjectTypeDescription genericCadenzaObjectTypeDescription,
      RepositoryItemCadenzaObjectTypeDescription repositoryItemCadenzaObjectTypeDescription) {
    this.genericCadenzaObjectTypeDescription = genericCadenzaObjectTypeDescription;
    this.repositoryItemCadenzaObjectTypeDescription = repositoryItemCadenzaObjectTypeDescription;
  }

  /**
   * The array always has two entries: the generic id first, then the repository item id.
   */
  @Override
  public CadenzaObjectTypeId[] getObjectTypeIds() {
    return new CadenzaObjectTypeId[] {
        genericCadenzaObjectTypeDescription.getObjectTypeId(),
        repositoryItemCadenzaObjectTypeDescription.getObjectTypeId() };
  }

  /**
   * Only the generic id is used for saving; the repository item id is left out.
   */
  @Override
  public CadenzaObjectTypeId getObjectTypeIdForSaving() {
    return genericCadenzaObjectTypeDescription.getObjectTypeId();
  }

  /**
   * The generic description resolves the result type from the list. Wrapping it makes
   * getDescription on the returned type yield this merged description.
   */
  @Override
  public ICadenzaObjectType getResultType(ICadenzaObjectTypeList cadenzaObjectTypeList) {
    return new MergedCadenzaObjectType(
        this,
        genericCadenzaObjectTypeDescription.getResultType(cadenzaObjectTypeList));
  }

  /**
   * Equality compares both parts, each null-tolerant; hashCode agrees with it.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MergedSelectorCadenzaObjectTypeDescription)) {
      return false;
    }
    MergedSelectorCadenzaObjectTypeDescription other = (MergedSelectorCadenzaObjectTypeDescription) obj;
    return ObjectUtilities.equals(
        genericCadenzaObjectTypeDescription,
        other.genericCadenzaObjectTypeDescription)
        && ObjectUtilities.equals(
        repositoryItemCadenzaObjectTypeDescription,
        other.repositoryItemCadenzaObjectTypeDescription);
  }

  /**
   * The generic hash is multiplied by 31 and the repository item hash is added. For example,
   * hashes 2 and 5 give 2 * 31 + 5 = 67.
   */
  @Override
  public int hashCode() {
    return ObjectUtilities.getHashCode(genericCadenzaObjectTypeDescription) * 31
        + ObjectUtilities.getHashCode(repositoryItemCadenzaObjectTypeDescription);
  }
}
