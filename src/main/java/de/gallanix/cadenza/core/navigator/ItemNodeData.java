/*
 * Node data for a repository item: it keeps the navigator object type, item key, print name and
 * visible type, and derives the node id from the item name and the repository reference from the
 * key. The second constructor builds all of this from a repository item description, looking up
 * the object type by the description's type in the registry.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

public class ItemNodeData implements IItemNodeData {

  private final IRepositoryItemKey itemKey;
  private final String printName;
  private final INodeId nodeId;
  private final String visibleType;

  private final NavigatorObjectType objectType;

  public ItemNodeData(final NavigatorObjectType objectType, final IRepositoryItemKey itemKey, final String printName, final String visibleType) {
    this.objectType = objectType;
    this.itemKey = itemKey;
    this.printName = printName;
    this.visibleType = visibleType;
    // Id and sort name are both the item name, so two items with the same name under one parent
    // count as duplicates in RawNavigatorTree.addNode and the second one is rejected.
    nodeId = new NodeId(itemKey.getItemName());
  }

  public ItemNodeData(final String repositoryName, final IRepositoryItemDescription itemDesc,
      final IObjectTypeRegistry objectTypeRegistry) {

    this(objectTypeRegistry.getObjectType(itemDesc.getType()), createItemKey(repositoryName,
        itemDesc), itemDesc.getDisplayName(), itemDesc.getVisibleType());
  }

  /**
   * Only the location is taken from the description's own key; the repository name is the one
   * passed in and the item name is the description's name.
   */
  private static RepositoryItemKey createItemKey(final String repositoryName,
      final IRepositoryItemDescription itemDesc) {
    return new RepositoryItemKey(
        repositoryName,
        itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation(),
        itemDesc.getName());
  }

  @Override
  public String getType() {
    return objectType.getName();
  }

  public NavigatorObjectType getNavigatorObjectType() {
    return objectType;
  }

  @Override
  public INodeId getId() {
    return nodeId;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public void setPrintName(final String newName) {
    // Renaming always fails, so RawNavigatorTree.renameNode cannot be used on item nodes.
    throw new UnsupportedOperationException("Rename not possible");
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return itemKey.getRepositoryReference();
  }

  @Override
  public String getVisibleType() {
    return visibleType;
  }
}
