/*
 * Accepts a column attribute exactly when it reports itself visible, so it can serve as an
 * IPredicate filter over attributes.
 */
package de.gallanix.cadenza.core.util.attribute;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import net.gallanix.commons.core.predicate.IPredicate;

public final class VisibleColumnAttributesPredicate implements IPredicate<IColumnAttribute> {

  @Override
  public boolean evaluate(IColumnAttribute value) {
    return value.isVisible();
  }
}
