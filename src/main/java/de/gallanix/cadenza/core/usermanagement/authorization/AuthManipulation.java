/*
 * Keeps an in-memory cache of the auth database's permissions, object types, groups, users and
 * objects, and sends each insert, update and delete to AuthFacade before it changes that cache.
 * Each cache is loaded lazily on first access and is not reloaded, because its map is never reset
 * to null. Groups and users are stored and handed out as clones, and objects as copies made by
 * cloneObject. Group and user writes also store per-object permissions through createObjectSet,
 * which resolves permission names to database ids. They then pass the Cadenza-specific data to a
 * user or group editor that is fetched from the platform registry and bound to this instance.
 * Removing a group or an object cascades into the cached users and permission tables.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupData;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.DefaultPermission;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IObjectType;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.security.ObjectTypeSet;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.gallanix.commons.core.util.Ensure;

/**
 * Manipulates authentification-Data
 * 
 */
public class AuthManipulation implements IAuthManipulation {

	private final static Logger logger = Logging.getLogger(AuthManipulation.class);

	private final AuthFacade authFacade;
	private final ICadenzaPlatform platform;

	/**
	 * Maps permission name to database id, and is filled in full on the first getPermissionID
	 * call.
	 */
	private Map<String, Integer> permissionIDs;
	/**
	 * Maps object type name to id; readObjectTypes builds it together with objectTypes, so the two
	 * maps stay inverse to each other.
	 */
	private Map<String, Integer> typeIDs;
	private Map<Integer, String> objectTypes;
	/**
	 * Caches groups and users keyed by database id; entries are put in as clones and returned as
	 * clones.
	 */
	private Hashtable<Integer, AdminGroup> groups;
	private Hashtable<Integer, AdminUser> users;
	/**
	 * Caches objects by id, plus a map from type id to the ids of objects of that type;
	 * readObjects fills both together.
	 */
	private Hashtable<Integer, IObject> objectsByID;
	private Map<Integer, HashSet<Integer>> objectsByType;
	
	/**
	 * Held only for callers: the setter stores the given set, and the getter returns that same
	 * instance.
	 */
	private Set<Integer> newObjectIds;

	public AuthManipulation(AuthFacade authFacade, ICadenzaPlatform platform) {
		super();
		this.authFacade = authFacade;
		this.platform = platform;
	}

	/**
	 * Each call looks the editor up again in the platform's registry and binds it to this instance
	 * before returning it, so the editor methods called below can call back here.
	 */
	public IUserEditor getUserEditor() {
		IUserEditor userEditor = platform.getUserManagementData().getEditorRegistry().getUserEditor();
		userEditor.setAuthManipulation(this);
		return userEditor;
	}

	public IGroupEditor getGroupEditor() {
		IGroupEditor groupEditor = platform.getUserManagementData().getEditorRegistry().getGroupEditor();
		groupEditor.setAuthManipulation(this);
		return groupEditor;
	}

	public AuthFacade getAuthFacade() {
		return authFacade;
	}

	public ICadenzaPlatform getPlatform() {
		return platform;
	}

	/**
	 * The first call reads every permission from the database into the map, and later calls only
	 * look up. A name unknown to the database yields null. On DBException the error is logged and
	 * the map keeps what was read so far; it is not read again, because it is no longer null.
	 */
	public Integer getPermissionID(final String permission) {
		if (permissionIDs == null) {
			permissionIDs = new Hashtable<String, Integer>();
			try {
				IPermission[] perms = authFacade.getPermissions().getPermissionsArray();
				for (IPermission perm : perms) {
					permissionIDs.put(perm.getName(), perm.getId());
				}
			}
			catch (DBException e) {
				logger.error(e);
			}
		}
		return permissionIDs.get(permission);
	}

	public IAuthPluginExtension[] getPlugins() {
		return platform.getExtensionProvider().getExtensions(IAuthPluginExtension.class);
	}

	public String[] getObjectTypes() {
		return platform.getUserManagementData().getObjectTypes();
	}

	/**
	 * Both lookups load the two type maps on first use; an unknown id or name yields null.
	 */
	public String getObjectType(Integer typeID) {
		if (objectTypes == null)
			readObjectTypes();
		return objectTypes.get(typeID);
	}

	public Integer getObjectTypeID(String objectType) {
		if (typeIDs == null)
			readObjectTypes();
		return typeIDs.get(objectType);
	}

	/**
	 * A DBException is logged and leaves both maps holding the types read up to that point.
	 */
	private void readObjectTypes() {
		typeIDs = new Hashtable<String, Integer>();
		objectTypes = new Hashtable<Integer, String>();
		try {
			ObjectTypeSet typeSet = authFacade.getObjectTypes();
			while (typeSet.hasMoreElements()) {
				IObjectType type = typeSet.next();
				addObjectType(type);
			}
		}
		catch (DBException e) {
			logger.error(e);
		}
	}

	/**
	 * Before the maps are loaded this does nothing, because the first readObjectTypes call fetches
	 * all types from the database. After loading, it adds the type to both maps.
	 */
	public void addObjectType(IObjectType type) {
		if (typeIDs != null) {
			typeIDs.put(type.getName(), type.getId());
			objectTypes.put(type.getId(), type.getName());
		}
	}

	/**
	 * Order follows the Hashtable's keys, not group id or name.
	 */
	public Integer[] getGroupIDs() {
		if (groups == null)
			readGroups();
		Set<Integer> keySet = groups.keySet();
		return keySet.toArray(new Integer[keySet.size()]);
	}

	/**
	 * An id with no cached group makes get return null, and the clone() call then throws
	 * NullPointerException.
	 */
	public AdminGroup getGroup(Integer groupID) {
		if (groups == null)
			readGroups();
		return groups.get(groupID).clone();
	}

	private void putGroup(AdminGroup group) {
		if (groups == null)
			readGroups();
		groups.put(group.getGroup().getId(), group.clone());
	}

	/**
	 * Drops the group from the cache. Then, for each cached user who holds it, writes the reduced
	 * group list to the database and re-caches the user. Example: a user in groups 3, 7 and 9 who
	 * loses group 7 gets the list 3, 9. The inner loop stops at the first match, so if a group id
	 * is listed twice for one user, the second entry stays.
	 */
	private void removeGroup(AdminGroup group) throws AuthException {
		if (groups == null)
			readGroups();
		Integer groupID = group.getGroup().getId();
		groups.remove(groupID);
		int intGroupID = groupID.intValue();
		if (users == null)
			readUsers();
		Enumeration<AdminUser> e = users.elements();
		while (e.hasMoreElements()) {
			AdminUser user = e.nextElement();
			Integer[] userGroups = user.getGroups();
			for (int i = 0; i < userGroups.length; i++) {
				if (userGroups[i].intValue() == intGroupID) {
					Vector<Integer> v = new Vector<Integer>();
					for (int j = 0; j < i; j++)
						v.addElement(userGroups[j]);
					for (int j = i + 1; j < userGroups.length; j++)
						v.addElement(userGroups[j]);
					// The user here is the cached instance itself, so setGroups changes the cache
					// at once; putUser below then replaces it with a clone.
					user.setGroups(v);
					IUser us = user.getUser();
					// A user whose default group is being removed falls back to the public group.
					if (us.getDefaultGroupId().intValue() == intGroupID)
						us.setDefaultGroupId(new Integer(IGroup.PUBLIC_GROUP_ID));
					authFacade.updateUser(us.getId(), us.getName(), us.getPassword(), us.getDefaultGroupId(), user.getGroups());
					putUser(user);
					break;
				}
			}
		}
	}

	/**
	 * Reads each group together with its object permissions, using one permissions query per
	 * group.
	 */
	private void readGroups() {
		groups = new Hashtable<Integer, AdminGroup>();
		try {
			IGroup[] gr = authFacade.getGroups().getGroupsArray();
			for (int i = 0; i < gr.length; i++) {
				groups.put(gr[i].getId(), new AdminGroup(gr[i], new AdminObjectPerms(authFacade.getObjPermsByGroupID(gr[i].getId()))));
			}
		}
		catch (DBException e) {
			logger.error(e);
		}
	}

	public Integer[] getUserIDs() {
		if (users == null)
			readUsers();
		Integer[] ids = new Integer[users.size()];
		Enumeration<Integer> e = users.keys();
		int i = 0;
		while (e.hasMoreElements())
			ids[i++] = e.nextElement();
		return ids;
	}

	public AdminUser getUser(Integer userID) {
		if (users == null)
			readUsers();
		return users.get(userID).clone();
	}

	private void putUser(AdminUser user) {
		if (users == null)
			readUsers();
		users.put(user.getUser().getId(), user.clone());
	}

	private void removeUser(AdminUser user) {
		if (users == null)
			readUsers();
		users.remove(user.getUser().getId());
	}

	/**
	 * Reads each user's group list and object permissions with separate queries per user. A
	 * DBException is logged and leaves the users read so far.
	 */
	private void readUsers() {
		users = new Hashtable<Integer, AdminUser>();
		try {
			IUser[] us = authFacade.getUsers().getObjectsArray();
			for (int i = 0; i < us.length; i++) {
				List<Integer> usersGroups = authFacade.getUsersGroups(us[i].getId());
				users.put(us[i].getId(), new AdminUser(us[i], usersGroups, new AdminObjectPerms(authFacade.getObjPermsByUserID(us[i].getId()))));
			}
		}
		catch (DBException e) {
			logger.error(e);
		}
	}

	public Integer[] getObjectIDs() {
		if (objectsByID == null)
			readObjects();
		Integer[] ids = new Integer[objectsByID.size()];
		Enumeration<Integer> e = objectsByID.keys();
		int i = 0;
		while (e.hasMoreElements())
			ids[i++] = e.nextElement();
		return ids;
	}

	/**
	 * Returns a copy made by cloneObject, which carries id, name, data, type, owner, owner group
	 * and parent but no permissions. An unknown id passes null to cloneObject, which then fails
	 * with NullPointerException.
	 */
	public IObject getObject(Integer id) {
		if (objectsByID == null)
			readObjects();
		return cloneObject(objectsByID.get(id));
	}

	/**
	 * A type id with no entry in objectsByType gives an empty array rather than null.
	 */
	public Integer[] getObjectIDs(Integer typeID) {
		Ensure.ensureArgumentNotNull(typeID);
		if (objectsByID == null)
			readObjects();
		HashSet<Integer> hs = objectsByType.get(typeID);
		if (hs == null)
			hs = new HashSet<Integer>();
		Integer[] ids = new Integer[hs.size()];
		int i = 0;
		Iterator<Integer> it = hs.iterator();
		while (it.hasNext())
			ids[i++] = it.next();
		return ids;
	}

	/**
	 * Unlike readObjects, this creates the type's id set when it is missing. As a result, objects
	 * of a type that the platform does not configure become listed by type once they are inserted
	 * or updated here.
	 */
	private void putObject(IObject object) {
		if (objectsByID == null)
			readObjects();
		IObject clone = cloneObject(object);
		objectsByID.put(clone.getId(), clone);
		HashSet<Integer> hs = objectsByType.get(clone.getTypeId());
		if (hs == null)
			objectsByType.put(clone.getTypeId(), hs = new HashSet<Integer>());
		hs.add(clone.getId());
	}

	/**
	 * Only the caches change here. The object leaves both object maps and the permission table of
	 * each cached group and user, but nothing is written to the database.
	 */
	private void removeObject(IObject object) {
		if (objectsByID == null)
			readObjects();
		objectsByID.remove(object.getId());
		HashSet<Integer> hs = objectsByType.get(object.getTypeId());
		if (hs != null)
			hs.remove(object.getId());
		if (groups == null)
			readGroups();
		Iterator<AdminGroup> groupIterator = groups.values().iterator();
		while (groupIterator.hasNext()) {
			AdminGroup group = groupIterator.next();
			group.getObjectPerms().removeObject(object.getId());
		}
		if (users == null)
			readUsers();
		Iterator<AdminUser> it = users.values().iterator();
		while (it.hasNext()) {
			AdminUser user = it.next();
			user.getObjectPerms().removeObject(object.getId());
		}
	}

	/**
	 * Every configured object type known to the auth database gets an empty set first, so getObjectIDs(typeID) is empty
	 * rather than missing for a type with no objects. Objects of an unconfigured type are cached
	 * by id only.
	 */
	private void readObjects() {
		objectsByID = new Hashtable<Integer, IObject>();
		objectsByType = new Hashtable<Integer, HashSet<Integer>>();
		String[] types = getObjectTypes();
		for (int i = 0; i < types.length; i++) {
			Integer typeID = getObjectTypeID(types[i]);
			if (typeID != null)
				objectsByType.put(typeID, new HashSet<Integer>());
		}
		try {
			IObject[] objects = authFacade.getObjects().getObjectsArray();
			for (int i = 0; i < objects.length; i++) {
				objectsByID.put(objects[i].getId(), objects[i]);
				HashSet<Integer> hs = objectsByType.get(objects[i].getTypeId());
				if (hs != null)
					hs.add(objects[i].getId());
			}
		}
		catch (DBException e) {
			logger.error(e);
		}
	}

	/**
	 * Only the fields passed to the DefaultObject constructor are carried over.
	 */
	private IObject cloneObject(IObject object) {
		return new DefaultObject(object.getId(), object.getName(), object.getData(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId(), object.getParentId());
	}

	public CadenzaUserData createUserData(AdminUser user) {
		return getUserEditor().createData(user);
	}

	public CadenzaGroupData createGroupData(AdminGroup group) {
		return getGroupEditor().createData(group);
	}

	public EditorView<CadenzaUserData> createUserEditorView(CadenzaUserData userData) {
		return getUserEditor().createEditorView(userData);
	}

	public EditorView<CadenzaGroupData> createGroupEditorView(CadenzaGroupData groupData) {
		return getGroupEditor().createEditorView(groupData);
	}

	/**
	 * The group is inserted first to get its database id. That id is written back into the
	 * caller's IGroup before the permissions are stored under it and the group is cached.
	 */
	public void insertGroup(AdminGroup group) throws AuthException {
		IGroup gr = group.getGroup();
		INamedIdentifiable insertedGroup = authFacade.insertGroup(gr.getName());
		gr.setId(insertedGroup.getId());
		authFacade.setObjPermsForGroupID(gr.getId(), createObjectSet(group.getObjectPerms()));
		putGroup(group);
	}

	/**
	 * The groupData goes to the group editor only after the database and the cache are updated.
	 */
	public void updateGroup(AdminGroup group, CadenzaGroupData groupData) throws AuthException {
		INamedIdentifiable gr = group.getGroup();
		authFacade.updateGroup(gr.getId(), gr.getName());
		authFacade.setObjPermsForGroupID(gr.getId(), createObjectSet(group.getObjectPerms()));
		putGroup(group);
		getGroupEditor().updateData(group, groupData);
	}

	/**
	 * removeGroup also rewrites, in the database, each user who belonged to the group.
	 */
	public void deleteGroup(AdminGroup group) throws AuthException {
		authFacade.deleteGroup(group.getGroup().getId());
		removeGroup(group);
	}

	public CadenzaUserData getUserData(AdminUser user) throws AuthException {
		return getUserEditor().getData(user);
	}

	public CadenzaGroupData getGroupData(AdminGroup group) throws AuthException {
		return getGroupEditor().getData(group);
	}

	/**
	 * The password must be non-null but may be empty or blank, unlike the name, which must contain
	 * non-whitespace.
	 */
	public void checkInsertUser(AdminUser user, CadenzaUserData userData) throws CheckException {
		IUser us = user.getUser();
		if (StringUtilities.isNullOrTrimmedEmpty(us.getName())) {
			throw new CheckException("Es wurde kein Name angegeben");
		}
		if (us.getPassword() == null) {
			throw new CheckException("Es wurde kein Passwort angegeben");
		}
		getUserEditor().checkInsertUserData(user, userData);
	}

	/**
	 * Unlike checkInsertUser, this does not check the password.
	 */
	public void checkUpdateUser(AdminUser user, CadenzaUserData userData) throws CheckException {
		IUser us = user.getUser();
		if (StringUtilities.isNullOrTrimmedEmpty(us.getName())) {
			throw new CheckException("Es wurde kein Name angegeben");
		}
		getUserEditor().checkUpdateUserData(user, userData);
	}

	/**
	 * insertUser returns the stored user. Its id is copied into the caller's user, so the
	 * permissions, the cache entry and the editor data all use the new id.
	 */
	public void insertUser(AdminUser user, CadenzaUserData userData) throws AuthException {
		IUser us = user.getUser();
		us = authFacade.insertUser(us.getName(), us.getPassword(), us.getDefaultGroupId(), user.getGroups());
		user.getUser().setId(us.getId());
		authFacade.setObjPermsForUserID(user.getUser().getId(), createObjectSet(user.getObjectPerms()));
		putUser(user);
		getUserEditor().insertUserData(user, userData);
	}

	public void updateUser(AdminUser user, CadenzaUserData userData) throws AuthException {
		IUser us = user.getUser();
		authFacade.updateUser(us.getId(), us.getName(), us.getPassword(), us.getDefaultGroupId(), user.getGroups());
		authFacade.setObjPermsForUserID(user.getUser().getId(), createObjectSet(user.getObjectPerms()));
		putUser(user);
		getUserEditor().updateData(user, userData);
	}

	/**
	 * The editor's data is removed first, then the auth user, then the cache entry. If the
	 * database delete throws, the cache still holds the user.
	 */
	public void deleteUser(AdminUser user) throws AuthException {
		getUserEditor().deleteUserData(user);
		authFacade.deleteUser(user.getUser().getId());
		removeUser(user);
	}

	public void checkInsertObject(IObject object) throws CheckException {
		checkObject(object.getName(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId());
	}

	public void checkUpdateObject(IObject object) throws CheckException {
		checkObject(object.getName(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId());
	}

	/**
	 * The checks run in this order, and the first missing value decides the message; the parent id
	 * is not checked.
	 */
	private void checkObject(String name, Integer typeID, Integer ownerID, Integer ownerGroupID) throws CheckException {
		if (StringUtilities.isNullOrTrimmedEmpty(name)) {
			throw new CheckException("Es wurde kein Name angegeben");
		}
		if (typeID == null) {
			throw new CheckException("Es wurde kein Objekttyp angegeben");
		}
		if (ownerID == null) {
			throw new CheckException("Es wurde kein Eigentümer angegeben");
		}
		if (ownerGroupID == null) {
			throw new CheckException("Es wurde keine Eigentümergruppe angegeben");
		}
	}

	/**
	 * The id from the database is set on the caller's object before putObject, which keys the
	 * cache by id; the same id is returned.
	 */
	public int insertObject(IObject object) throws AuthException {
		IObject obj = authFacade.insertObject(object.getName(), object.getData(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId(), object.getParentId());
		object.setId(obj.getId());
		putObject(object);
		return obj.getId();
	}

	public void updateObject(IObject object) throws AuthException {
		authFacade.updateObject(object.getId(), object.getName(), object.getData(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId(), object.getParentId());
		putObject(object);
	}

	public void deleteObject(IObject object) throws AuthException {
		authFacade.deleteObject(object.getId());
		removeObject(object);
	}

	/**
	 * For each object id in the permission table, copies the cached object and attaches one
	 * DefaultPermission per granted permission, looking the id up by name. Example: object 12 with
	 * WRITE and LOG granted becomes a copy of object 12 carrying "write" and "log" with their
	 * database ids. A name missing from the database gets a null id. An object id absent from the
	 * cache makes getObject throw NullPointerException.
	 */
	public ObjectSet createObjectSet(AdminObjectPerms objectPerms) {
		ObjectSet objectSet = new ObjectSet();
		Integer[] objectIDs = objectPerms.getObjectIDs();
		for (int i = 0; i < objectIDs.length; i++) {
			IObject object = getObject(objectIDs[i]);
			object = new DefaultObject(object.getId(), object.getName(), object.getData(), object.getTypeId(), object.getOwnerId(), object.getOwnerGroupId(), object.getParentId());
			UserManagementPermission[] perms = objectPerms.getPermissions(objectIDs[i]);
			for (int j = 0; j < perms.length; j++) {
				object.addPermission(new DefaultPermission(getPermissionID(perms[j].getName()), perms[j].getName()));
			}
			objectSet.add(object);
		}
		return objectSet;
	}

	public boolean isUserConditionSettingsEnabled() {
		return getPlatform().getProperties().isUserConditionSettingsEnabled();
	}

	public UserManagementPermission[] getPermissions() {
		return platform.getUserManagementData().getPermissions();
	}

	public void setNewObjectIds(Set<Integer> newObjectIds) {
		this.newObjectIds = newObjectIds;
	}
	
	public Set<Integer> getNewObjectIds() {
		return newObjectIds;
	}

	/**
	 * Tells whether any group or user holds a permission on the object.
	 */
	public boolean hasPermissions(Integer objectID) {
		if (groups == null)
			readGroups();
		if (users == null)
			readUsers();
		for (AdminGroup group : groups.values())
			if (group.getObjectPerms().getPermissions(objectID).length > 0)
				return true;
		for (AdminUser user : users.values())
			if (user.getObjectPerms() != null && user.getObjectPerms().getPermissions(objectID).length > 0)
				return true;
		return false;
	}
}
