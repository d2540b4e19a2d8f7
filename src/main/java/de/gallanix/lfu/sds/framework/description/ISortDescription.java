/*
 * Serializable sort key: the attribute to sort by and whether the order is ascending.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

import java.io.Serializable;

public interface ISortDescription extends Serializable {
  public IAttributeWithMapping getSortByAttribute();

  public boolean isSortAscending();
}
