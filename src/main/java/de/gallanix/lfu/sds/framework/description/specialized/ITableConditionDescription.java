/*
 * Adds sort information to a specialized condition description.
 */
package de.gallanix.lfu.sds.framework.description.specialized;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.framework.description.ISortDescription;

public interface ITableConditionDescription extends ISpecializedConditionDescription {

  /**
   * Deprecated, like isSortAscending; getSortDescription carries the same setting as one
   * ISortDescription.
   */
  @Deprecated
  public IAttributeWithMapping getSortByAttribute();

  @Deprecated
  public boolean isSortAscending();

  public ISortDescription getSortDescription();
}
