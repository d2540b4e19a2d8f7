package de.gallanix.lib.auth.security;

import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.auth.util.Constants;

/**
 * This class represents the <code>AccessControlList</code>s container for the
 * <code>ObjectsSet</code> with attached <code>Permission</code>s to the
 * current <code>User</code> in the <code>PermissionSet</code>s and its
 * <code>Group</code> memberships.
 */
public class AccessControlList {

	/**
	 * Key name only; this class never reads or writes it.
	 */
	public static final String SESSION_KEY = "auth.acl";

	private ObjectSet objSet = null;
	private GroupSet groupSet = null;

	/**
	 * Creates a new AccessControlList for the given <code>User</code>.
	 * 
	 * @param user
	 *            the <code>User</code> to create the
	 *            <code>AccessControlList</code> for
	 * @throws DBException
	 *             exception on error
	 */
	public AccessControlList(IUser user) throws DBException {
		// getObjects only returns a value after getGroups has run, so the order of these two calls
		// matters.
		AccessControlBuilder acb = new AccessControlBuilder();
		groupSet = acb.getGroups(user);
		objSet = acb.getObjects();
	}

	/**
	 * Returns the <code>ObjectSet</code> for this <code>User</code>.
	 * 
	 * @return ObjectSet for User
	 */
	public ObjectSet getObjects() {
		return objSet;
	}

	/**
	 * Returns the <code>GroupSet</code> for this <code>User</code>.
	 * 
	 * @return GroupSet for User
	 */
	public GroupSet getGroups() {
		return groupSet;
	}

	/**
	 * Checks whether an object has a certain <code>Permission</code>.
	 * 
	 * @param obj
	 *            the <code>Object</code> to check the <code>Permission</code>
	 *            for
	 * @param permission
	 *            the <code>Permission</code> to be checked for
	 * @return the result of the check: <code>true</code> or
	 *         <code>false</code>
	 */
	public boolean hasPermission(IObject obj, IPermission permission) {
		// Fails closed: a null set, object or permission gives false. The permissions of the stored
		// object with the same id are checked, not those the caller's object carries.
		if (objSet != null && obj != null && objSet.getObject(obj.getId()) != null) {
			PermissionSet permSet = objSet.getObject(obj.getId()).getPermissions();
			if (permSet != null && permission != null
					&& permSet.contains(permission))
				return true;
		}

		return false;
	}

	/**
	 * Checks whether an object has a certain <code>Permission</code>
	 * identified by their IDs.
	 * 
	 * @param objectID
	 *            the ID of the <code>Object</code> to check the
	 *            <code>Permission</code> for
	 * @param permissionID
	 *            the ID of the <code>Permission</code> to be checked for
	 * @return the result of the check: <code>true</code> or
	 *         <code>false</code>
	 */
	public boolean hasPermission(Integer objectID, Integer permissionID) {

		// Like the IObject overload, this one looks up the stored object, so permissions merged
		// from the user's groups count.
		if (objSet != null && objectID != null) {
			IObject obj = objSet.getObject(objectID);
			PermissionSet permSet = obj != null ? obj.getPermissions() : null;

			if (permSet != null && permissionID != null)
				return permSet.contains(permissionID);
		}
		return false;
	}

	/**
	 * Checks whether the current user is a member of a certain group.
	 * 
	 * @param group
	 *            the <code>Group</code> to check the membership for (Object is
	 *            not allowed as parameter, because implication).
	 * @return the membership result: <code>true</code> or <code>false</code>
	 */
	public boolean isMemberOfGroup(IGroup group) {
		if (groupSet != null && group != null)
			return groupSet.contains(group);
		return false;
	}

	/**
	 * Checks whether the current user is a member of a certain group identified
	 * by the ID of the <code>Group</code>.
	 * 
	 * @param groupId
	 *            the ID of the <code>Group</code> to check the membership for
	 * @return the membership result: <code>true</code> or <code>false</code>
	 */
	public boolean isMemberOfGroup(Integer groupId) {
		if (groupSet != null) {
			return groupSet.contains(groupId);
		}
		return false;
	}

	/**
	 * Checks whether the current users has administrator rights by checking
	 * whether the user is a member of the administrator group which is
	 * associated with the ID <code>1</code>.
	 * 
	 * @return whether the user has administrator rights: <code>true</code> or
	 *         <code>false</code>
	 */
	public boolean isAdministrator() {
		return isMemberOfGroup(new Integer(Constants.ADMINGROUPID));
	}

}
