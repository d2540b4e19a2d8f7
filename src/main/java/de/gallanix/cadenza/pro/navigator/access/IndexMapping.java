/*
 * Assigns each registered object a consecutive int index, starting at 0, in the order objects are
 * added. The index can then be looked up by object, for example to find a tab's position.
 */
package de.gallanix.cadenza.pro.navigator.access;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class IndexMapping<T> {

  private final Map<T, Integer> indicesByViewId = new HashMap<T, Integer>();
  private int nextIndex = 0;

  public synchronized void addIndexFor(T object) {
    // Post-increment gives the first object 0 and the second 1; adding the same object again
    // overwrites its index with the next number and leaves a gap.
    indicesByViewId.put(object, nextIndex++);
  }

  public int getIndexFor(T object) {
    // Checked first so that an unregistered object does not reach the unboxing on the next line,
    // where a null from get would throw NullPointerException.
    Ensure.ensureArgumentTrue("Unsupported id-object: " + object, indicesByViewId.containsKey(object));
    return indicesByViewId.get(object);
  }
}
