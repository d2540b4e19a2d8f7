/*
 * Adapts a repository item key to the object-key interface. Its string form is built on each call
 * by qualifying the item name with the repository name and location taken from the key's
 * repository reference.
 */
package de.gallanix.cadenza.core.information;

import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

public class RepositoryItemObjectKey implements IObjectKey {
  private final IRepositoryItemKey itemKey;

  /**
   * No null check here, so a null key only fails later, at the first getAsString call.
   */
  public RepositoryItemObjectKey(IRepositoryItemKey itemKey) {
    this.itemKey = itemKey;
  }

  @Override
  public String getAsString() {
    String repositoryName = itemKey.getRepositoryReference().getRepositoryName();
    RepositoryLocation location = itemKey.getRepositoryReference().getRepositoryLocation();
    return RepositoryItemKey.qualify(repositoryName, location, itemKey.getItemName());
  }

  public IRepositoryItemKey getRepositoryItemKey() {
    return itemKey;
  }

}
