package net.gallanix.commons.core.collection;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache map whose values are only softly referenced: the garbage collector may drop them when
 * memory gets short; a dropped value reads as null.
 */
public class SoftHashMap<K, V> {

  private final Map<K, SoftReference<V>> references = new HashMap<K, SoftReference<V>>();

  public synchronized V get(K key) {
    SoftReference<V> reference = references.get(key);
    if (reference == null) {
      return null;
    }
    V value = reference.get();
    if (value == null) {
      // Drops only this stale entry; other collected values stay until their key is read.
      references.remove(key);
    }
    return value;
  }

  public synchronized void put(K key, V value) {
    // A null value reads as null, the same as an absent key.
    references.put(key, new SoftReference<V>(value));
  }
}
