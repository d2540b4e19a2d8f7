/*
 * Declares the user-manager operations that MultiCadenzaUserManagement fetches from the platform's
 * server data and delegates to. These cover login and logout by user id, per-user authorization
 * lookup, registering and removing authorization objects, listing users and groups, password
 * updates and reload. getPermissionID and getTypeID turn permissions and object-type names into
 * integer ids.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.LoginFailedException;

/**
 * Internal interface of the user management used in the
 * {@link MultiCadenzaUserManagement}.
 */
public interface ICadenzaUserManager {

	public IAuthFacade getAuthFacade();

	public Integer getPermissionID(UserManagementPermission permission);

	public Integer getTypeID(String objectType);

	/**
	 * Declared to throw LoginLostException; MultiCadenzaUserManagement passes it on from most
	 * callers but wraps it in a RuntimeException in getObjectPermissions.
	 */
	public CadenzaUserAuthorization getUserAuthorization(int userId)
			throws LoginLostException;

	public IConditionSettingsMap getGroupConditionSettings(Integer groupId);

	public IUserData login(String userName, String password)
			throws LoginFailedException;

	public IUserData loginAnonymous() throws LoginFailedException;

	public void logout(int userId);

	public void reload();

	public void setConditionSettings(String userId, String groupId,
			int[] conditionIds, int[] settings);

	public void addUserAuthorizationObject(int userId, int groupId, int access,
			IObject object);

	public void removeUserAuthorizationObject(Integer objectTypeId,
			Integer objectId);

	public INamedId[] getUsers();

	public INamedId[] getGroups();

	public void updateUserPassword(Integer userId, String password)
			throws DBException;
}
