/*
 * Declares the operations a user-management administration layer works through: lookups of groups,
 * users, objects and object types by numeric id, conversion of admin records into editable user
 * and group data with editor views, and writes that persist changes. User and object inserts and
 * updates each have a matching check method that reports problems through CheckException, while
 * the writing methods and the data getters report through AuthException. Group writes and all
 * deletes have no check counterpart.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupData;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;

import java.util.Set;

import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IObjectType;
import de.gallanix.lib.auth.security.ObjectSet;

public interface IAuthManipulation {

	IUserEditor getUserEditor();

	IGroupEditor getGroupEditor();

	IAuthFacade getAuthFacade();

	ICadenzaPlatform getPlatform();

	Integer getPermissionID(String permission);

	IAuthPluginExtension[] getPlugins();

	String[] getObjectTypes();

	/**
	 * Takes the numeric type id, the counterpart of getObjectTypeID, which takes the type name.
	 */
	String getObjectType(Integer typeID);

	Integer getObjectTypeID(String objectType);

	void addObjectType(IObjectType type);

	Integer[] getGroupIDs();

	AdminGroup getGroup(Integer id);

	Integer[] getUserIDs();

	AdminUser getUser(Integer id);

	Integer[] getObjectIDs();

	IObject getObject(Integer id);

	/**
	 * Overload of the no-argument getObjectIDs that takes a numeric object type id, the same kind
	 * of Integer that getObjectTypeID returns.
	 */
	Integer[] getObjectIDs(Integer typeID);

	CadenzaUserData createUserData(AdminUser user);

	CadenzaGroupData createGroupData(AdminGroup group);

	EditorView<CadenzaUserData> createUserEditorView(
			CadenzaUserData userData);

	EditorView<CadenzaGroupData> createGroupEditorView(
			CadenzaGroupData groupData);

	void insertGroup(AdminGroup group) throws AuthException;

	void updateGroup(AdminGroup group, CadenzaGroupData data)
			throws AuthException;

	void deleteGroup(AdminGroup group) throws AuthException;

	CadenzaUserData getUserData(AdminUser user) throws AuthException;

	CadenzaGroupData getGroupData(AdminGroup group) throws AuthException;

	void checkInsertUser(AdminUser user, CadenzaUserData data)
			throws CheckException;

	void checkUpdateUser(AdminUser user, CadenzaUserData data)
			throws CheckException;

	void insertUser(AdminUser user, CadenzaUserData data) throws AuthException;

	void updateUser(AdminUser user, CadenzaUserData data) throws AuthException;

	void deleteUser(AdminUser user) throws AuthException;

	void checkInsertObject(IObject target) throws CheckException;

	void checkUpdateObject(IObject target) throws CheckException;

	/**
	 * Of the object writes, only insertObject returns a value, an int, while updateObject and
	 * deleteObject return nothing.
	 */
	int insertObject(IObject target) throws AuthException;

	void updateObject(IObject target) throws AuthException;

	void deleteObject(IObject target) throws AuthException;

	ObjectSet createObjectSet(AdminObjectPerms target);

	boolean isUserConditionSettingsEnabled();

	UserManagementPermission[] getPermissions();

	void setNewObjectIds(Set<Integer> newObjectIds);

	Set<Integer> getNewObjectIds();

	boolean hasPermissions(Integer typeId);

}
