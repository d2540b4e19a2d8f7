/*
 * Narrows the visible attributes to column attributes through a covariant override of the
 * inherited method's array return type.
 */
package de.gallanix.cadenza.core.util;

import de.gallanix.cadenza.core.result.IColumnAttribute;

public interface IVisibleColumnAttributeCollection extends IVisibleAttributeCollection {

  /**
   * Returns all visible attributes.
   */
  @Override
  public IColumnAttribute[] getVisibleAttributes();
}
