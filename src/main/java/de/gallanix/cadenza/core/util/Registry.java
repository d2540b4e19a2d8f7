/*
 * Keeps registered objects in a list in the order they were registered, and notifies change
 * listeners after each registration. The listener handling comes from the inherited changeable
 * model.
 */
package de.gallanix.cadenza.core.util;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class Registry<T> extends AbstractChangeableModel implements IRegistry<T> {

  private final List<T> registeredObjects = new ArrayList<>();

  @Override
  public void register(T object) {
    Ensure.ensureArgumentNotNull(object);
    registeredObjects.add(object);
    // The event fires only after the add, so listeners already see the new object.
    fireChangeEvent();
  }

  @Override
  public Iterable<T> getRegisteredObjects() {
    // Returns the backing list itself rather than a copy.
    return registeredObjects;
  }

  @Override
  public boolean isEmpty() {
    return registeredObjects.isEmpty();
  }
}
