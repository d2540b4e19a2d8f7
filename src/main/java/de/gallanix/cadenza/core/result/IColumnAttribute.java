/*
 * Table attribute description extended with a visibility flag for columns.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.lib.attribute.ITableAttributeDescription;

public interface IColumnAttribute extends ITableAttributeDescription {

  public boolean isVisible();

}
