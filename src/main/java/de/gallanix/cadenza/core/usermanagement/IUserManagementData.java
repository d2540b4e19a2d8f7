/*
 * Lists the permissions and object-type names known to the user management.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

public interface IUserManagementData {

	public UserManagementPermission[] getPermissions();

	public String[] getObjectTypes();

}
