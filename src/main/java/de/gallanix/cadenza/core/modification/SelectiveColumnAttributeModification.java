/*
 * Applies a wrapped modification only to the attributes its predicate accepts and returns every
 * other attribute unchanged; the constructor requires both parts to be non-null. For example, if
 * the predicate accepts the attribute "id" but not "name", only "id" passes through the wrapped
 * modification.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.Ensure;

public class SelectiveColumnAttributeModification implements IColumnAttributeModification {

  private final IPredicate<IColumnAttribute> attributeEvaluator;
  private final IColumnAttributeModification modification;

  public SelectiveColumnAttributeModification(
      IPredicate<IColumnAttribute> attributeEvaluator,
      IColumnAttributeModification modification) {
    Ensure.ensureArgumentNotNull(attributeEvaluator);
    Ensure.ensureArgumentNotNull(modification);
    this.modification = modification;
    this.attributeEvaluator = attributeEvaluator;
  }

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    if (attributeEvaluator.evaluate(columnAttribute)) {
      return modification.getModifiedAttribute(columnAttribute);
    }
    return columnAttribute;
  }
}
