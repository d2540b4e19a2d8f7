/*
 * Exposes a collection's visible table attribute descriptions as an array.
 */
package de.gallanix.cadenza.core.util;

import de.gallanix.lib.attribute.ITableAttributeDescription;

public interface IVisibleAttributeCollection {

  public ITableAttributeDescription[] getVisibleAttributes();

}
