/*
 * Adapts a repository item description to navigator node data. Type, visible type and renaming are
 * passed straight through to the item. The node id is built once from the item's name, so a later
 * rename does not change it.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.navigator.NodeId;

public class ItemDescriptionNodeData implements IItemNodeData {

  private final IRepositoryItemDescription itemDesc;
  private final INodeId nodeId;

  public ItemDescriptionNodeData(IRepositoryItemDescription itemDesc) {
    this.itemDesc = itemDesc;
    this.nodeId = new NodeId(itemDesc.getName());
  }

  @Override
  public String getType() {
    return itemDesc.getType();
  }

  @Override
  public INodeId getId() {
    return nodeId;
  }

  @Override
  public String getPrintName() {
    // Reads the display name, while setPrintName writes the item's print name.
    return itemDesc.getDisplayName();
  }

  @Override
  public void setPrintName(String newName) {
    itemDesc.setPrintName(newName);
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    // No repository reference is kept here, so this returns null.
    return null;
  }

  public IRepositoryItemDescription getItemDescription() {
    return itemDesc;
  }

  @Override
  public String getVisibleType() {
    return itemDesc.getVisibleType();
  }

}
