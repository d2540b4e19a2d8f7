/*
 * Answers whether a permission is held on a repository item, identified by its key, or on a named
 * object; serializable so instances can be passed on.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

import java.io.Serializable;

public interface IObjectPermissions extends Serializable {

	public boolean hasPermission(
			IRepositoryItemKey repositoryItemRef,
			UserManagementPermission permission);

	public boolean hasPermission(String name, UserManagementPermission permission);

}
