package de.gallanix.cadenza.core.result.persistence;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps persistence keys to persisters; a later persister with the same key replaces the earlier
 * one.
 */
public class ResultFactoryPersisterRegistry {

  private Map persisters;

  public ResultFactoryPersisterRegistry() {
    persisters = new HashMap();
  }

  public void addPersister(IResultFactoryPersister persister) {
    persisters.put(persister.getPersistenceKey(), persister);
  }

  /**
   * @param persistenceKey
   * @return look up a persister for a given persistence key.
   */
  public IResultFactoryPersister getPersister(String persistenceKey) {
    // Returns null for an unknown key; callers in this package turn that into an
    // IllegalStateException.
    return (IResultFactoryPersister)persisters.get(persistenceKey);
  }
}
