/*
 * Collects typed item keys indexed by the string form of their item key, and that string serves as
 * the qualified name for lookups and removal.
 */
package de.gallanix.cadenza.core.repository.template.auth;

import java.util.HashMap;
import java.util.Map;

public class TypedItemKeyMap {

  private final Map<String, TypedItemKey> typedItemKeysByQualifiedName = new HashMap<String, TypedItemKey>();

  public void addTypedItemKey(TypedItemKey typedItemKey) {
    // A second key whose item key has the same string form replaces the first, so each qualified
    // name holds at most one entry.
    typedItemKeysByQualifiedName.put(
        typedItemKey.getItemKey().toString(), typedItemKey);
  }

  public boolean containsQualifiedName(String qualifiedName) {
    return typedItemKeysByQualifiedName.containsKey(qualifiedName);
  }

  public void removeQualifiedName(String qualifiedName) {
    typedItemKeysByQualifiedName.remove(qualifiedName);
  }

  public TypedItemKey[] getTypedItemKeys() {
    return typedItemKeysByQualifiedName.values().toArray(new TypedItemKey[typedItemKeysByQualifiedName.size()]);
  }
}
