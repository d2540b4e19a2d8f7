package net.gallanix.commons.core.adaptable;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

/** Holds adapters (e.g. processings) by the type they serve; asked for a type it gives its adapter. */
public class DefaultAdaptable {

  private final Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();

  public synchronized <T> void add(Class<T> type, T adapter) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(adapter);
    // Lookup is by exact class: an adapter added for an interface is not found under an
    // implementing class. A second add for the same type replaces the first.
    adapters.put(type, adapter);
  }

  /** @return the adapter added for the type, null if there is none */
  public synchronized <T> T get(Class<T> type) {
    return type.cast(adapters.get(type));
  }
}
