/*
 * Pairs a repository item key with a type string; both must be non-null at construction and
 * neither changes afterwards.
 */
package de.gallanix.cadenza.core.repository.template.auth;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import net.gallanix.commons.core.util.Ensure;

public class TypedItemKey {

  private final String type;

  private final IRepositoryItemKey itemKey;

  public TypedItemKey(String type, IRepositoryItemKey itemKey) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(itemKey);
    this.type = type;
    this.itemKey = itemKey;
  }

  public String getType() {
    return type;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }
}
