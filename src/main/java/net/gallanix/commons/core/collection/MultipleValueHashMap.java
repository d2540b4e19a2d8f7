package net.gallanix.commons.core.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Map from a key to several values; keys and values keep the order in which they were added. */
public class MultipleValueHashMap<K, V> {

  private final Map<K, List<V>> valuesByKey = new LinkedHashMap<K, List<V>>();

  public void add(K key, V value) {
    List<V> values = valuesByKey.get(key);
    if (values == null) {
      values = new ArrayList<V>();
      valuesByKey.put(key, values);
    }
    values.add(value);
  }

  /**
   * An empty collection adds no key, so containsKey stays false.
   */
  public void addAll(K key, Collection<? extends V> values) {
    for (V value : values) {
      add(key, value);
    }
  }

  public boolean containsKey(K key) {
    return valuesByKey.containsKey(key);
  }

  /**
   * A live view: removing a key here drops all of its values.
   */
  public Set<K> keySet() {
    return valuesByKey.keySet();
  }

  public boolean isEmpty() {
    return valuesByKey.isEmpty();
  }

  /** @return a copy of the values of the key, empty for an unknown key */
  public List<V> getList(K key) {
    List<V> values = valuesByKey.get(key);
    // Changing the returned list never changes the map.
    return values == null ? new ArrayList<V>() : new ArrayList<V>(values);
  }

  /** @return the distinct values of the key, in the order added */
  public Set<V> getSet(K key) {
    return new LinkedHashSet<V>(getList(key));
  }

  public Object[] getArray(K key) {
    return getList(key).toArray();
  }
}
