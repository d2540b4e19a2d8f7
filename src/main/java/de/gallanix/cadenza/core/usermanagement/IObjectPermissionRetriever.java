/*
 * Supplies object permissions per object type and reports whether user management is active.
 */
package de.gallanix.cadenza.core.usermanagement;

public interface IObjectPermissionRetriever {

	public IObjectPermissions getPermissions(String objectType);

	public boolean isUserManagementActive();

}
