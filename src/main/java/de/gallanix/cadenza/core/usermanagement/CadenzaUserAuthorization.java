/*
 * Wraps one login session's access control list and answers permission queries on the objects it
 * grants. The constructor indexes every ACL object by type id and then object id in typeObjects.
 * The lookup methods filter that index by a permission id that the user manager resolves from a
 * type or permission name. Writes go through the user manager's auth facade. Deleting an object
 * also drops it from the index, while a newly saved object enters it only when a caller passes it
 * to addObject. logout sets sessionData to null, and methods that test for that return null, false
 * or empty results.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.DefaultPermission;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.security.PermissionSet;
import de.gallanix.lib.auth.session.SessionData;
import de.gallanix.lib.auth.user.INameable;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

public class CadenzaUserAuthorization {

	private static final Logger logger = Logging.getLogger(CadenzaUserAuthorization.class);
	private final ICadenzaUserManager userManagement;
	private final CadenzaUserData userData;
	/**
	 * Not final because logout clears it; typeObjects is never rebuilt after construction.
	 */
	private SessionData sessionData;

	// typeId, id
	private Map<Integer, Map<Integer, IObject>> typeObjects;

	/**
	 * sessionData must be non-null here, because computeObjects dereferences it straight away.
	 */
	public CadenzaUserAuthorization(final ICadenzaUserManager userManagement, final SessionData sessionData, final CadenzaUserData userData) {
		this.userManagement = userManagement;
		this.sessionData = sessionData;
		this.userData = userData;

		computeObjects();
	}

	/**
	 * Example: ACL objects (type 3, id 7), (type 3, id 9) and (type 5, id 7) give {3: {7, 9}, 5:
	 * {7}}; a repeated id within one type keeps the later object.
	 */
	private void computeObjects() {
		typeObjects = new HashMap<Integer, Map<Integer, IObject>>();

		final IObject[] objects = sessionData.getAccessControlList().getObjects().getObjectsArray();
		for (final IObject object : objects) {
			Map<Integer, IObject> hm = typeObjects.get(object.getTypeId());
			if (hm == null) {
				hm = new HashMap<Integer, IObject>();
				typeObjects.put(object.getTypeId(), hm);
			}
			hm.put(object.getId(), object);
		}
	}

	/**
	 * @return the userManagement
	 */
	public ICadenzaUserManager getUserManager() {
		return userManagement;
	}

	/**
	 * @return the userData
	 */
	public CadenzaUserData getUserData() {
		return userData;
	}

	/**
	 * Returns one entry per group of the user held in userData, in that order, without checking
	 * whether the session is still logged in.
	 */
	public List<IConditionSettingsMap> getGroupConditionSettings() {
		// Get available condition maps
		final List<IConditionSettingsMap> groupConditionSettings = new ArrayList<IConditionSettingsMap>();
		for (final Integer groupId : userData.getUser().getGroups()) {
			groupConditionSettings.add(userManagement.getGroupConditionSettings(groupId));
		}
		return groupConditionSettings;
	}

	/**
	 * @return the sessionData
	 */
	public SessionData getSessionData() {
		return sessionData;
	}

	/**
	 * @return Ist null, wenn der Benutzer nicht angemeldet ist.
	 */
	public IUser getUser() {
		if (sessionData == null) {
			return null;
		}
		return sessionData.getUser();
	}

	/**
	 * Returns an empty array rather than null after logout.
	 */
	public INamedIdentifiable[] getGroups() {
		if (sessionData == null) {
			return new INamedIdentifiable[0];
		}
		return sessionData.getAccessControlList().getGroups().getGroupsArray();
	}

	/**
	 * Logs an error on every call made while logged out, so use it only where that state is
	 * unexpected.
	 */
	public boolean isLoggedIn() {
		if (sessionData == null) {
			logger.error("Benutzer ist nicht eingeloggt");
			return false;
		}
		return true;
	}

	public boolean isGroupMember(final int groupID) {
		if (sessionData == null) {
			return false;
		}

		return sessionData.getAccessControlList().isMemberOfGroup(new Integer(groupID));
	}

	public boolean isAdministrator() {
		return sessionData.getAccessControlList().isAdministrator();
	}

	/**
	 * For an unknown or null type, returns a new empty map that is not stored, so changes made to
	 * it are lost; addObject writes into typeObjects directly for this reason.
	 */
	public Map<Integer, IObject> getObjectsOfType(final Integer typeID) {
		Map<Integer, IObject> objects = typeObjects.get(typeID);
		if (objects == null) {
			objects = new HashMap<Integer, IObject>();
		}
		return objects;
	}

	/**
	 * Collects the names of objects of the type whose permission set contains the resolved
	 * permission id; objects that share a name appear once.
	 */
	public Set<String> getObjectNames(final String type, final UserManagementPermission perm) {
		final Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
		final Integer permID = userManagement.getPermissionID(perm);

		final Set<String> hs = new HashSet<String>();

		for (final IObject object : objects.values()) {
			if (object.getPermissions().contains(permID)) {
				hs.add(object.getName());
			}
		}
		return hs;
	}

	/**
	 * Maps each object name to the enum values looked up from its permission names; a later object
	 * with the same name replaces the earlier entry.
	 */
	public Map<String, Set<UserManagementPermission>> getObjectPerms(final String type) {
		final Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
		Map<String, Set<UserManagementPermission>> objectPerms = new HashMap<String, Set<UserManagementPermission>>();

		for (final IObject object : objects.values()) {
			final IPermission[] permissions = object.getPermissions().getPermissionsArray();
			final Set<UserManagementPermission> perms = new HashSet<UserManagementPermission>();
			for (final IPermission element : permissions) {
				perms.add(UserManagementPermission.getByName(element.getName()));
			}
			objectPerms.put(object.getName(), perms);
		}

		return objectPerms;
	}

	public String getObjectName(final String type, final Integer objectId) {
		final Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
		if (objects == null) {
			return null;
		}

		final IObject object = objects.get(objectId);
		if (object == null) {
			return null;
		}

		return object.getName();
	}

	/**
	 * Joins the caller's objects, keyed by id, with the authorization objects that carry the
	 * permission, and keys the result by authorization name. It skips ids that are missing from
	 * actualObjectsByID. Because it renames INameable objects in place, the caller's own objects
	 * change as well.
	 */
	public Map<String, Object> getObjectsByName(
			final Map<Integer, Object> actualObjectsByID,
			final String type,
			final UserManagementPermission perm) {
		final Integer typeID = userManagement.getTypeID(type);
		final Map<Integer, IObject> authorizationObjects = getObjectsOfType(typeID);
		final Integer permID = userManagement.getPermissionID(perm);

		final Map<String, Object> objectsByName = new HashMap<String, Object>();

		for (final IObject authorizationObject : authorizationObjects.values()) {
			if (authorizationObject.getPermissions().contains(permID)) {
				final Object actualObject = actualObjectsByID.get(authorizationObject.getId());
				if (actualObject != null) {
					if (actualObject instanceof INameable) {
						((INameable) actualObject).setName(authorizationObject.getName());
					}
					objectsByName.put(authorizationObject.getName(), actualObject);
				}
			}
		}
		return objectsByName;
	}

	/**
	 * Calls the facade only when a session exists; sessionData is cleared either way.
	 */
	public void logout() {
		if (sessionData != null) {
			userManagement.getAuthFacade().logoutUser(sessionData);
		}
		sessionData = null;
	}

	/**
	 * Returns null when logged out and an empty array for an unknown type. Each matching object
	 * becomes a SavedTemplateData built from its id, a key made from its name, a null third
	 * argument and its writable flag.
	 */
	public SavedTemplateData[] listObjects(final String type, final UserManagementPermission perm) {
		if (!isLoggedIn()) {
			return null;
		}
		final List<SavedTemplateData> datas = new ArrayList<SavedTemplateData>();
		final Integer typeID = userManagement.getTypeID(type);

		if (typeID != null) {

			final Map<Integer, IObject> objects = getObjectsOfType(typeID);

			for (final IObject object : objects.values()) {
				final PermissionSet permSet = object.getPermissions();
				if (permSet.contains(userManagement.getPermissionID(perm))) {
					logger.info("Eigentümer aus Benutzerverwaltung holen");
					final int objectId = object.getId();
					final RepositoryItemKey itemKey = RepositoryItemKey.createItemKey(object.getName());
					datas.add(new SavedTemplateData(objectId, itemKey, null, isObjectWritable(object)));
				}
			}
		}
		return datas.toArray(new SavedTemplateData[datas.size()]);
	}

	/**
	 * An object is writable for administrators and for the user whose id equals the object's owner
	 * id.
	 */
	private boolean isObjectWritable(final IObject object) {
		return isAdministrator() || object.getOwnerId().equals(sessionData.getUser().getId());
	}

	/**
	 * Finds an existing object of the type whose name equals itemKey.toString(); without a match,
	 * id -1 makes the overload below insert a new one.
	 */
	public IObject saveObjectUserAuthorization(
			final int groupID,
			final int access,
			final IRepositoryItemKey itemKey,
			final String type,
			final UserManagementPermission[] permissions) throws DBException {
		final Integer typeID = userManagement.getTypeID(type);
		final Collection<IObject> collection = getObjectsOfType(typeID).values();
		final IObject[] objects = collection.toArray(new IObject[collection.size()]);
		final IObject first = ArrayUtilities.getFirst(objects, new IPredicate<IObject>() {
			@Override
			public boolean evaluate(final IObject object) {
				return object.getName().equals(itemKey.toString());
			}
		});
		final int id = first == null ? -1 : first.getId().intValue();
		return saveObjectUserAuthorization(groupID, access, id, itemKey.toString(), type, permissions);
	}

	/**
	 * Checks the login and the group membership first, so a failure there leaves the facade
	 * untouched.
	 */
	@Deprecated
	public IObject saveObjectUserAuthorization(
			final int groupID,
			final int access,
			final int id,
			final String objName,
			final String type,
			final UserManagementPermission[] permissions) throws DBException {
		final IAuthFacade authFacade = userManagement.getAuthFacade();
		final Integer typeID = userManagement.getTypeID(type);

		if (sessionData == null) {
			throw new DBException("Benutzer ist nicht eingeloggt");
		}
		if (!isGroupMember(groupID)) {
			throw new DBException("Benutzer gehört nicht zur Gruppe");
		}

		IObject object = null;
		final Map<Integer, IObject> objects = getObjectsOfType(typeID);

		// An id that is absent from the index also leaves object null and leads to an insert.
		if (id != -1) { // Objekt bereits vorhanden. Update
			object = objects.get(new Integer(id));
		}

		final Integer intGroupId = new Integer(groupID);

		if (object == null) {
			/* Einfügen */
			logger.info("Objekt in Benutzerverwaltung einfügen");
			// The new object is owned by the current user and by groupID as owner group.
			object = userManagement.getAuthFacade().insertObject(objName, null, typeID, sessionData.getUser().getId(), intGroupId, null);

			// Each permission is resolved to its id through the user manager and paired with its
			// name in a DefaultPermission.
			final IPermission[] perms = new IPermission[permissions.length];
			for (int i = 0; i < permissions.length; i++) {
				perms[i] = new DefaultPermission(userManagement.getPermissionID(permissions[i]), permissions[i].getName());
			}

			final PermissionSet permSet = new PermissionSet();
			for (final IPermission element : perms) {
				permSet.add(element);
			}
			object.setPermissions(permSet);

			ObjectSet objSet;

			// With ACCESS_ALL, the object is added to the public group's grant set, unless groupID
			// already is the public group; then the group step below covers it.
			if (access == CadenzaUserManager.ACCESS_ALL) {
				final Integer publicGroupId = new Integer(IGroup.PUBLIC_GROUP_ID);
				if (!publicGroupId.equals(intGroupId)) {
					logger.info("Öffentliche Rechte für Objekt holen");
					// Fetches the group's whole object set, adds the object and writes the whole
					// set back.
					objSet = authFacade.getObjPermsByGroupID(publicGroupId);
					objSet.add(object);
					logger.info("Öffentliche Rechte für Objekt setzen");
					authFacade.setObjPermsForGroupID(publicGroupId, objSet);
				}
			}

			// Access for all also grants the owning group; any other value grants only the user below.
			if (access == CadenzaUserManager.ACCESS_ALL || access == CadenzaUserManager.ACCESS_GROUP) {
				logger.info("Gruppenrechte für Objekt holen");
				objSet = authFacade.getObjPermsByGroupID(intGroupId);
				objSet.add(object);
				logger.info("Gruppenrechte für Objekt setzen");
				authFacade.setObjPermsForGroupID(intGroupId, objSet);
			}

			// The creating user always receives a grant, whatever the access value.
			logger.info("Benutzerrechte für Objekt holen");
			objSet = authFacade.getObjPermsByUserID(sessionData.getUser().getId());
			objSet.add(object);
			logger.info("Benutzerrechte für Objekt setzen");
			authFacade.setObjPermsForUserID(sessionData.getUser().getId(), objSet);
		} else {
			// An update needs write access and keeps the existing owner and owner group; it leaves
			// permissions, access and the index unchanged.
			if (!isObjectWritable(object)) {
				throw new DBException("Benutzer hat kein Schreibrecht");
			}
			logger.info("Update von Objekt in Benutzerverwaltung");

			authFacade.updateObject(object.getId(), objName, null, typeID, object.getOwnerId(), object.getOwnerGroupId(), null);
		}

		return object;
	}

	/**
	 * Throws DBException when not logged in, when the id is unknown for the type, or when the user
	 * may not write the object.
	 */
	public void deleteObjectUserAuthorization(final int id, final String type) throws DBException {
		if (sessionData == null) {
			throw new DBException("Benutzer ist nicht eingeloggt");
		}

		IObject object = null;
		final Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));

		if (objects.isEmpty()) {
			throw new DBException("Objekt existiert nicht");
		} else {
			object = objects.get(new Integer(id));

			if (object == null) {
				throw new DBException("Objekt existiert nicht");
			}
		}

		if (!isObjectWritable(object)) {
			throw new DBException("Keine Rechte zum Löschen des Objekts");
		}
		logger.info("Objekt aus Benutzerverwaltung löschen");
		userManagement.getAuthFacade().deleteObject(object.getId());
		// Uses the object's own type id, so the index entry removed is exactly the one found
		// above.
		removeObject(object.getTypeId(), object.getId());

	}

	/**
	 * Registers an object in the index, for example one returned by saveObjectUserAuthorization,
	 * so later lookups in this session see it.
	 */
	public void addObject(final IObject object) {
		final Integer typeID = object.getTypeId();
		Map<Integer, IObject> hm = typeObjects.get(typeID);
		if (hm == null) {
			hm = new HashMap<Integer, IObject>();
			typeObjects.put(typeID, hm);
		}
		hm.put(object.getId(), object);
	}

	public void removeObject(final Integer typeID, final Integer id) {
		final Map<Integer, IObject> hm = getObjectsOfType(typeID);
		hm.remove(id);
	}

	/**
	 * Collects the names of objects of the type whose owner id equals the current user's id,
	 * regardless of permissions.
	 */
	public Set<String> getOwnedObjectNames(final String type) {
		final Integer typeId = userManagement.getTypeID(type);
		final Map<Integer, IObject> objects = getObjectsOfType(typeId);

		final Set<String> ownedObjects = new HashSet<String>();
		for (final IObject object : objects.values()) {

			if (object.getOwnerId().equals(sessionData.getUser().getId())) {
				ownedObjects.add(object.getName());
			}
		}
		return ownedObjects;
	}
}
