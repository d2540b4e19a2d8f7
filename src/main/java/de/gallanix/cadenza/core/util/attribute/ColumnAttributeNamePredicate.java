/*
 * Matches column attributes whose name equals a fixed name.
 */
package de.gallanix.cadenza.core.util.attribute;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import net.gallanix.commons.core.predicate.IPredicate;

public final class ColumnAttributeNamePredicate implements IPredicate<IColumnAttribute> {

  private final String attributeName;

  public ColumnAttributeNamePredicate(String attributeName) {
    this.attributeName = attributeName;

  }

  @Override
  public boolean evaluate(IColumnAttribute value) {
    // String.equals makes the match case-sensitive. A null stored name matches no attribute.
    return value.getName().equals(attributeName);
  }
}
