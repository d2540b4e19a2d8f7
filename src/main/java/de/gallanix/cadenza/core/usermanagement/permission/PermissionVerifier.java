/*
 * Answers the execute check from the repository model's permission data. It fetches the permission
 * set for the item's type, builds the item's qualified name and asks that set whether the named
 * permission holds for that name.
 */
package de.gallanix.cadenza.core.usermanagement.permission;

import de.gallanix.cadenza.core.model.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissions;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

public class PermissionVerifier implements IPermissionVerifier {
	private ICadenzaRepositoryModel repositoryModel;

	public PermissionVerifier(ICadenzaRepositoryModel repositoryModel) {
		this.repositoryModel = repositoryModel;
	}

	public boolean hasExecutePermission(ICadenzaRepository repository, IRepositoryItemDescription itemDesc) {
		// The permission is passed as a name and resolved through
		// UserManagementPermission.getByName in hasPermission.
		return hasPermission(repository, itemDesc, "execute");
	}

	private boolean hasPermission(ICadenzaRepository repository, IRepositoryItemDescription itemDesc,
																String permission) {
		// The permission set is fetched from the model on every call; nothing is cached in this
		// class.
		IObjectPermissions permissions = getObjectPermission(itemDesc.getType());
		String qualifiedName = getQualifiedItemName(repository, itemDesc);
		return permissions.hasPermission(qualifiedName, UserManagementPermission.getByName(permission));
	}

	private String getQualifiedItemName(ICadenzaRepository repository, IRepositoryItemDescription itemDesc) {
		// The repository name comes from the repository argument, but the location comes from the
		// item's own key. The RepositoryItemKey built from the two, plus the item name, gives the
		// string the permission set is queried with.
		String repositoryName = repository.getDescriptor().getName();
		RepositoryLocation repositoryLocation = itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation();
		String itemName = itemDesc.getName();
		RepositoryItemKey itemKey = new RepositoryItemKey(repositoryName, repositoryLocation, itemName);
		return itemKey.toString();
	}

	private IObjectPermissions getObjectPermission(String type) {
		return repositoryModel.getObjectPermissionRetriever().getPermissions(type);
	}

}
