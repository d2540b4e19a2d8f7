/*
 * Walker callback that records the repository item whose id equals the given one, ignoring
 * folders. The caller first walks the tree with it, then checks hasFoundDescription before reading
 * getDescription; before any walk, nothing is found.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public final class ItemIdSearchNodeHandler implements IRepositoryNodeHandler {

  private IRepositoryItemDescription itemDescription;
  private final String itemId;

  public ItemIdSearchNodeHandler(String itemId) {
    this.itemId = itemId;
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] fullPath,
      String[] pathInRepository,
      IRepositoryFolderDescription folderDesc) throws InvocationTargetRuntimeException {
    // do nothing here
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] fullPath,
      String[] pathInRepository,
      IRepositoryItemDescription itemDesc) throws InvocationTargetRuntimeException {
    // itemId must not be null, since equals is called on it; the walk is never stopped here, so if
    // several items share the id the last one visited wins.
    if (itemId.equals(itemDesc.getId())) {
      itemDescription = itemDesc;
    }
  }

  public IRepositoryItemDescription getDescription() {
    return itemDescription;
  }

  public boolean hasFoundDescription() {
    return itemDescription != null;
  }
}
