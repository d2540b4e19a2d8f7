/*
 * Base node data for a URL repository item in the navigator. The constructor keeps the repository
 * reference and item description, falls back to a fresh UrlItemData when the description carries
 * none, and builds the node id from the item name. The getters pass these values through or read
 * them from the description. The item key combines the repository's name and location with that
 * same item name. Renaming is always refused.
 */
package de.gallanix.cadenza.core.navigator.url;

import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.navigator.NodeId;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

public abstract class AbstractUrlItemNodeData implements IUrlItemNodeData {

  protected final IRepositoryItemDescription itemDesc;
  protected final INodeId nodeId;
  protected final RepositoryReference repositoryReference;
  protected final UrlItemData itemData;

  public AbstractUrlItemNodeData(
      RepositoryReference repositoryReference,
      IRepositoryItemDescription itemDesc) {

    this.repositoryReference = repositoryReference;
    this.itemDesc = itemDesc;

    // Without this fallback getItemData would return null for items stored without data; the
    // fallback has a null target and is not internal.
    if (itemDesc.getData() == null) {
      itemData = new UrlItemData(null, false);
    }
    else {
      // Any data object that is not a UrlItemData makes this cast throw ClassCastException during
      // construction.
      itemData = (UrlItemData) itemDesc.getData();
    }

    nodeId = new NodeId(itemDesc.getName());
  }

  @Override
  public INodeId getId() {
    return nodeId;
  }

  @Override
  public String getPrintName() {
    return itemDesc.getPrintName();
  }

  @Override
  public void setPrintName(String newName) {
    throw new UnsupportedOperationException("Rename not possible");

  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return repositoryReference;
  }

  @Override
  public UrlItemData getItemData() {
    return itemData;
  }

  @Override
  public IRepositoryItemKey getItemKey() {
    // A new key is built on each call, so callers compare keys by value rather than by identity.
    return new RepositoryItemKey(
        repositoryReference.getRepositoryName(), repositoryReference.getRepositoryLocation(),
        itemDesc.getName());
  }

  @Override
  public String getVisibleType() {
    return itemDesc.getVisibleType();
  }
}
