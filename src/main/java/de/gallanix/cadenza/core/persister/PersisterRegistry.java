/*
 * Maps persistence keys to persisters of one type for lookup by key.
 */
package de.gallanix.cadenza.core.persister;

import java.util.HashMap;
import java.util.Map;

public class PersisterRegistry<T extends IPersister> {

  private final Map<String, T> persisters = new HashMap<String, T>();

  public void addPersister(T persister) {
    // A second persister with the same key replaces the first.
    persisters.put(persister.getPersistenceKey(), persister);
  }

  public T getPersister(String key) {
    // Returns null for a key that was never registered.
    return persisters.get(key);
  }
}
