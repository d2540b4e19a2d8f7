/*
 * When a value is set, builds a new ColumnAttribute that takes the set Boolean along with the
 * input's name, print name, type and format pattern. When no value is set, the input attribute is
 * returned as it is.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.IColumnAttribute;

public class VisibilityColumnAttributeModification extends BooleanModification implements
    IColumnAttributeModification {

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    if (isModified()) {
      return new ColumnAttribute(
          columnAttribute.getName(),
          getModificationValue(),
          columnAttribute.getPrintName(),
          columnAttribute.getType(),
          columnAttribute.getFormatPattern());
    }
    return columnAttribute;
  }
}
