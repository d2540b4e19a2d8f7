/*
 * Attribute list of a result table, readable as a count plus lookup by index, or as a whole array.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

public interface IResultTableDescription {
  public int getAttributeCount();

  public IAttributeWithMapping getAttribute(int index);

  public IAttributeWithMapping[] getAttributes();
}
