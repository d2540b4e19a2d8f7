package de.gallanix.lib.tools.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most the given number of entries and drops the least recently used one.
 */
public class LRUCache<K, V> extends LinkedHashMap<K, V> {

  private final int maximumSize;

  public LRUCache(int maximumSize) {
    // The third argument selects access order, so get() also moves an entry to the youngest end.
    super(16, 0.75f, true);
    this.maximumSize = maximumSize;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
    // Checked after each put, so one insertion evicts at most one entry.
    return size() > maximumSize;
  }
}
