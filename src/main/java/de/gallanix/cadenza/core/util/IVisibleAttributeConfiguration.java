/*
 * Supplies the column attributes that are to be shown, as an array.
 */
package de.gallanix.cadenza.core.util;

import de.gallanix.cadenza.core.result.IColumnAttribute;

public interface IVisibleAttributeConfiguration {
  public IColumnAttribute[] getVisibleColumnAttributes();

}
