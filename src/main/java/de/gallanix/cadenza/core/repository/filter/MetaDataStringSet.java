/*
 * Holds an item's metadata strings as a set, used for exact membership tests and for checking
 * whether two such sets share any string.
 */
package de.gallanix.cadenza.core.repository.filter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;

public class MetaDataStringSet {

  private final Set<String> metaDataStrings;

  public MetaDataStringSet(String[] strings) {
    Ensure.ensureArgumentNotNull(strings);
    // Copying into a HashSet drops duplicates and order, so ["a", "a", "b"] becomes a two-element
    // set.
    this.metaDataStrings = new HashSet<String>(Arrays.asList(strings));
  }

  /**
   * Returns true on the first string found in both sets. An empty set on either side yields false.
   */
  public boolean intersects(MetaDataStringSet metaDataStringSet) {
    Iterator<String> allStrings = metaDataStrings.iterator();
    while (allStrings.hasNext()) {
      String name = allStrings.next();
      if (metaDataStringSet.containsString(name)) {
        return true;
      }
    }
    return false;
  }

  public boolean containsString(String string) {
    return metaDataStrings.contains(string);
  }
}
