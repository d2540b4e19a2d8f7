/*
 * Column attribute modification that changes nothing: it returns the attribute it was given, the
 * same instance.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

public class NullColumnAttributeModification implements IColumnAttributeModification {

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    return columnAttribute;
  }

}
