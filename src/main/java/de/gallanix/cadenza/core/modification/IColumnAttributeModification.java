/*
 * Single operation that maps a column attribute to its modified form, which may be the input
 * itself.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

public interface IColumnAttributeModification {

  public IColumnAttribute getModifiedAttribute(IColumnAttribute originalColumnAttribute);

}
