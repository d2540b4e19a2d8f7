/*
 * Maps item type names to persisters. Registration rejects a second persister for the same type.
 * Lookup never returns null; unknown types get a fresh fallback persister that keeps the data as
 * raw XML.
 */
package de.gallanix.cadenza.core.repository.itemdata;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryItemDataPersisterRegistry {

  private final Map<String, IItemDataPersister> persisters = new HashMap<String, IItemDataPersister>();

  public void addPersister(IItemDataPersister persister) {
    Ensure.ensureArgumentNotNull(persister);
    final String type = persister.getItemType();
    if (persisters.containsKey(type)) {
      // The message names both the persister already registered and the rejected one.
      throw new IllegalArgumentException("Persister for type '"
          + type
          + "' already registered (was "
          + getPersister(type).getClass().getName()
          + ", tried to add "
          + persister.getClass().getName()
          + ")");
    }
    this.persisters.put(type, persister);
  }

  public IItemDataPersister getPersister(String itemType) {
    Ensure.ensureArgumentNotNull(itemType);
    IItemDataPersister persister = persisters.get(itemType);
    if (persister == null) {
      // A new instance is created on each lookup of an unregistered type and is not stored in the
      // map.
      persister = new FallbackItemDataPersister();
    }
    return persister;
  }
}
