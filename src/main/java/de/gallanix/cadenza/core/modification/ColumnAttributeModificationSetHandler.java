/*
 * Keeps one modification set per column attribute name and applies the set that matches an
 * attribute's name; attributes without a set pass through unchanged. getModificationSet creates
 * sets on demand, and adaptTo replaces the whole map with another handler's sets. The remaining
 * lookups expose names, sets and counts from that same map.
 */
package de.gallanix.cadenza.core.modification;

import de.gallanix.cadenza.core.result.IColumnAttribute;

import java.util.HashMap;
import java.util.Map;

public class ColumnAttributeModificationSetHandler implements
    IColumnAttributeModification,
    IColumnAttributeModificationSetHandler {

  /**
   * Keyed by attribute name; a HashMap keeps no iteration order, so sets and names come out in no
   * defined order.
   */
  private final Map<String, IColumnAttributeModificationSet> modificationsByName =
      new HashMap<String, IColumnAttributeModificationSet>();

  @Override
  public IColumnAttribute getModifiedAttribute(IColumnAttribute columnAttribute) {
    String attributeName = columnAttribute.getName();
    if (modificationsByName.containsKey(attributeName)) {
      IColumnAttributeModificationSet modification = modificationsByName.get(attributeName);
      return modification.getModifiedAttribute(columnAttribute);
    }
    else {
      return columnAttribute;
    }
  }

  @Override
  public IColumnAttributeModificationSet getModificationSet(String attributeName) {
    // Asking for an unknown name creates an empty set, so even a plain lookup adds an entry and
    // raises getModificationSetCount.
    if (!modificationsByName.containsKey(attributeName)) {
      modificationsByName.put(attributeName, new ColumnAttributeModificationSet());
    }
    return modificationsByName.get(attributeName);
  }

  @Override
  public Iterable<IColumnAttributeModificationSet> getAllModifications() {
    return modificationsByName.values();
  }

  @Override
  public void adaptTo(IColumnAttributeModificationSetHandler modifications) {
    // Clearing first drops names that are absent from the other handler. The other handler's set
    // objects are stored as they are, not copied, so afterwards both handlers share the same
    // instances.
    modificationsByName.clear();
    for (IColumnAttributeModificationSet modification : modifications.getAllModifications()) {
      modificationsByName.put(modifications.getAttributeName(modification), modification);
    }
  }

  @Override
  public boolean isUnmodified() {
    // An empty handler counts as unmodified.
    for (IColumnAttributeModificationSet modification : getAllModifications()) {
      if (!modification.isUnmodified()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String getAttributeName(IColumnAttributeModificationSet modification) {
    // Compares by identity rather than equals and scans every name, so the cost grows with the
    // number of sets; a set not held here raises IllegalArgumentException.
    for (String attributeName : modificationsByName.keySet()) {
      if (modification == modificationsByName.get(attributeName)) {
        return attributeName;
      }
    }
    throw new IllegalArgumentException("Modification not contained"); //$NON-NLS-1$
  }

  @Override
  public int getModificationSetCount() {
    return modificationsByName.size();
  }

  @Override
  public Iterable<String> getModificationSetAttributeNames() {
    return modificationsByName.keySet();
  }
}
