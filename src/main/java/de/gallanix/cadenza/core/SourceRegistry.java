/*
 * Abstract string-keyed registry of values. register never replaces an existing entry, remove
 * refuses keys with a reserved prefix, and get rejects unknown keys. The nested TestProbe purges
 * entries whose keys start with its test prefix.
 */
package de.gallanix.cadenza.core;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class SourceRegistry<T> {

  private static final Logger logger = Logging.getLogger(SourceRegistry.class);
  private final Map<String, T> persisters = new HashMap<String, T>();

  private final static String NON_REMOVABLE_PREFIX = "disy."; //$NON-NLS-1$

  public boolean isRegistered(String type) {
    return persisters.containsKey(type);
  }

  public void register(String type, T persister) {
    // The first registration wins; the new value is dropped after a warning, so callers must
    // remove before re-registering.
    if (isRegistered(type)) {
      logger.warn("type " + type + " already registered - remove first."); //$NON-NLS-1$ //$NON-NLS-2$
      return;
    }
    persisters.put(type, persister);
  }

  public void remove(String type) throws IllegalArgumentException {
    // Keys with the reserved prefix throw here; a null type fails with NullPointerException before
    // anything is removed.
    if (type.startsWith(NON_REMOVABLE_PREFIX)) {
      throw new IllegalArgumentException("persisters of types prefixed " + NON_REMOVABLE_PREFIX + " must not be removed."); //$NON-NLS-1$ //$NON-NLS-2$
    }

    persisters.remove(type);
  }

  protected T get(String type) throws IllegalArgumentException {
    // Checking with containsKey separates a missing key from one that maps to null, so a
    // registered null value is returned rather than rejected.
    if (!isRegistered(type)) {
      throw new IllegalArgumentException("No persister of type " + type + " registered. Please register first."); //$NON-NLS-1$ //$NON-NLS-2$
    }
    return persisters.get(type);
  }

  /**
   * A non-static inner class, so it needs a registry instance and works on that instance's map.
   */
  public class TestProbe {

    public static final String TEST_PREFIX = "test."; //$NON-NLS-1$

    public void removeAllTestPersister() {
      // Iterates over a copy of the keys so that removing from the map cannot cause a
      // ConcurrentModificationException.
      final Set<String> keys = new HashSet<String>(persisters.keySet());
      for (final String key : keys) {
        if (key.startsWith(TEST_PREFIX)) {
          persisters.remove(key);
        }
      }
    }
  }
}
