/*
 * Wraps another repository node handler and passes on only the items that the current permissions
 * allow. For each item it fetches the permission set for the item's type and builds a key from the
 * walked repository name, the item's location and the item's name. Items in a local location go
 * through without a permission check; all others need EXECUTE. Folder nodes are not passed on at
 * all.
 */
package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissions;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

public class UserManagerNodeHandler implements IRepositoryNodeHandler {

  private final IRepositoryNodeHandler handler;
  private final ICadenzaRepositoryModel repositoryModel;

  public UserManagerNodeHandler(
      final ICadenzaModel cadenzaModel,
      final IRepositoryNodeHandler handler) {
    this.handler = handler;
    this.repositoryModel = cadenzaModel.getRepositoryModel();
  }

  @Override
  public void handleRepositoryNode(
      final String repositoryName,
      final String[] fullPath,
      final String[] pathInRepository,
      final IRepositoryItemDescription itemDesc) throws InvocationTargetRuntimeException {
    final String type = itemDesc.getType();
    final IObjectPermissions permissions =
        repositoryModel.getObjectPermissionRetriever().getPermissions(type);
    final RepositoryLocation repositoryLocation =
        itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation();
    final String itemName = itemDesc.getName();
    // The key uses the repositoryName argument, not the repository name stored in the item's own
    // key.
    final RepositoryItemKey itemKey =
        new RepositoryItemKey(repositoryName, repositoryLocation, itemName);
    // Short-circuit: for local items hasPermission is never called.
    if (repositoryLocation.isLocal()
        || permissions.hasPermission(itemKey, UserManagementPermission.EXECUTE)) {
      handler.handleRepositoryNode(repositoryName, fullPath, pathInRepository, itemDesc);
    }
  }

  @Override
  public void handleRepositoryNode(
      final String repositoryName,
      final String[] fullPath,
      final String[] pathInRepository,
      final IRepositoryFolderDescription folderDesc) throws InvocationTargetRuntimeException {
  }
}
