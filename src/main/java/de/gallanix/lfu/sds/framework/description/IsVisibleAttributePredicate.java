/*
 * Delegates to getAttribute().isVisible() on the given wrapper. It has no fields, so one instance
 * can be reused, and a null argument throws NullPointerException.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;

import net.gallanix.commons.core.predicate.IPredicate;

/**
 * 
 * Tests, if a given attribute is visible. 
 *
 */
public final class IsVisibleAttributePredicate implements IPredicate<IAttributeWithMapping> {

  @Override
  public boolean evaluate(IAttributeWithMapping object) {
    return object.getAttribute().isVisible();
  }
}
