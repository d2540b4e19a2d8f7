/*
 * Callback for a repository walk: one overload receives items and the other receives folders, each
 * with the path leading to it.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

public interface IRepositoryFolderItemHandler {

  public void handleRepositoryNode(
      String[] path,
      IRepositoryItemDescription itemDesc);

  public void handleRepositoryNode(
      String[] path,
      IRepositoryFolderDescription folderDesc);
}
