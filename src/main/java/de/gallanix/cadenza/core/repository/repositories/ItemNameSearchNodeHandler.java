/*
 * Repository-walk callback that looks for an item whose name, after passing through a
 * StringEscaper built for ":", equals the given id. Folder nodes are ignored and item nodes are
 * compared. After the walk, the caller checks hasFoundDescription and reads getDescription.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.lib.basics.StringEscaper;

public final class ItemNameSearchNodeHandler implements IRepositoryNodeHandler {
  
  private final String itemId;
  private IRepositoryItemDescription itemDescription;
  
  public ItemNameSearchNodeHandler(String itemId) {
    this.itemId = itemId;
  }

  /**
   * Folders are skipped; only item names are compared.
   */
  public void handleRepositoryNode(String repositoryName, String[] relativeBasePath, String[] fullPath,
       IRepositoryFolderDescription folderResource) throws InvocationTargetRuntimeException {
  }

  public void handleRepositoryNode(String repositoryName, String[] relativeBasePath, String[] fullPath,
       IRepositoryItemDescription resourceName) throws InvocationTargetRuntimeException {
    String resourceNameEscaped = resourceName.getName();
    StringEscaper escaper = new StringEscaper(":");
    resourceNameEscaped = escaper.escape(resourceNameEscaped);

    // When several items match, the last one visited is kept. A null itemId would make this equals
    // call throw NullPointerException.
    if (itemId.equals(resourceNameEscaped)) {
      itemDescription = resourceName;
    }
  }
  
  public IRepositoryItemDescription getDescription() {
    return itemDescription;
  }
  
  public boolean hasFoundDescription() {
    if (itemDescription != null) {
      return true;
    }
    return false;
  }
}
