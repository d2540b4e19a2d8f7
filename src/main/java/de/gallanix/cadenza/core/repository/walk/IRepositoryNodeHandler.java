/*
 * Receives callbacks during a repository walk, one overload for items and one for folders, each
 * given the repository name, the path from the walk root and the path inside the current
 * repository.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

public interface IRepositoryNodeHandler {

  public void handleRepositoryNode(String repositoryName, String[] path,
      String[] pathInRepository, IRepositoryItemDescription itemDesc)
      throws InvocationTargetRuntimeException;

  public void handleRepositoryNode(String repositoryName, String[] fullPath,
      String[] pathInRepository, IRepositoryFolderDescription folderDesc)
      throws InvocationTargetRuntimeException;
}
