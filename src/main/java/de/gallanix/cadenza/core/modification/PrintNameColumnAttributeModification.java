/*
 * Column attribute modification that replaces one field of an attribute with the stored String
 * value, or passes the attribute through untouched when no value is set.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ColumnAttribute;

public class PrintNameColumnAttributeModification extends Modification<String> implements IColumnAttributeModification {

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    // When modified, a new ColumnAttribute is built: the stored value goes in the third
    // constructor position and the other four arguments are copied from the input, so the input is
    // never changed.
    if (isModified()) {
      return new ColumnAttribute(
          columnAttribute.getName(),
          columnAttribute.isVisible(),
          getModificationValue(),
          columnAttribute.getType(),
          columnAttribute.getFormatPattern());
    }
    return columnAttribute;
  }
}
