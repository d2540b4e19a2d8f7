package de.gallanix.lib.collection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map holding a list of values for each key, in the order they were added.
 */
public class MultipleValueHashMap {

  private final Map<Object, List<Object>> map = new HashMap<Object, List<Object>>();

  /**
   * Duplicate values are kept, and a null key is allowed, as HashMap allows it.
   */
  public void add(Object key, Object value) {
    List<Object> values = map.get(key);
    if (values == null) {
      values = new ArrayList<Object>();
      map.put(key, values);
    }
    values.add(value);
  }

  /** The values of the key; empty for an unknown key. */
  public Object[] getArray(Object key) {
    final List<Object> values = map.get(key);
    // A new array, so changing it does not change the map.
    return values == null ? new Object[0] : values.toArray();
  }

  public Set<Object> keySet() {
    // A live view of the map: removing a key here also drops its values.
    return map.keySet();
  }

  public boolean isEmpty() {
    return map.isEmpty();
  }
}
