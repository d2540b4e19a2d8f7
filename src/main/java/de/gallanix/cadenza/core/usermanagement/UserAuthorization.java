/*
 * Holds one user's login session and answers permission questions from an index of the session's
 * access-control objects, built once in the constructor and keyed by type id, then object id.
 * Queries by type name ask the user manager to turn the type and permission names into ids, then
 * filter the indexed objects by permission or owner. Save and delete go through the auth facade
 * after checking login, group membership and write rights; delete also drops the object from the
 * index, while a newly inserted object is not added to it by this class. addObject and
 * removeObject edit the index directly. Logout ends the session and sets sessionData to null.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import de.gallanix.cadenza.core.usermanagement.INameable;
import de.gallanix.lib.auth.user.IUser;
import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

public class UserAuthorization {

  private final static ILogger logger = Logging.getLogger(UserAuthorization.class);

  private final ICadenzaUserManager userManagement;
  /**
   * Not final because logout sets it to null; the null checks in several methods depend on that.
   */
  private SessionData sessionData;
  /**
   * Type id to a map of object id to object. It is filled only in the constructor, so later
   * changes in the auth backend show up here only through addObject and removeObject.
   */
  private Map<Integer, Map<Integer, IObject>> typeObjects;
  private final CadenzaUserData userData;

  public UserAuthorization(
      ICadenzaUserManager userManagement,
      SessionData sessionData,
      CadenzaUserData userData) {
    this.userManagement = userManagement;
    this.sessionData = sessionData;
    this.userData = userData;
    computeObjects();
  }

  /**
   * Requires a non-null session, since the access-control list is read without a check. An object
   * whose type and id repeat an earlier one replaces it in the inner map.
   */
  private void computeObjects() {

    typeObjects = new HashMap<Integer, Map<Integer, IObject>>();
    IObject[] objects = sessionData.getAccessControlList().getObjects().getObjectsArray();
    for (IObject object : objects) {
      Map<Integer, IObject> hm = typeObjects.get(object.getTypeId());
      if (hm == null) {
        hm = new HashMap<Integer, IObject>();
        typeObjects.put(object.getTypeId(), hm);
      }
      hm.put(object.getId(), object);
    }
  }

  public ICadenzaUserManager getUserManager() {
    return userManagement;
  }

  public CadenzaUserData getUserData() {
    return userData;
  }

  /**
   * Asks the user manager once per group id of the user, in the user's group order, and keeps
   * whatever each call returns, null included.
   */
  public List<IConditionSettingsMap> getGroupConditionSettings() {
    List<IConditionSettingsMap> groupConditionSettings = new ArrayList<IConditionSettingsMap>();
    for (Integer groupId : userData.getUser().getGroups()) {
      IConditionSettingsMap gc = userManagement.getGroupConditionSettings(groupId);
      groupConditionSettings.add(gc);
    }
    return groupConditionSettings;
  }

  public SessionData getSessionData() {
    return sessionData;
  }

  /**
   * Without a session the user is null rather than an exception.
   */
  public IUser getUser() {
    if (sessionData == null) {
      return null;
    }
    return sessionData.getUser();
  }

  /**
   * Without a session an empty array is returned, so callers can loop without a null check.
   */
  public INamedIdentifiable[] getGroups() {
    if (sessionData == null) {
      return new INamedIdentifiable[0];
    }

    return sessionData.getAccessControlList().getGroups().getGroupsArray();
  }

  /**
   * Logs an error on every call made while logged out, including each one made through
   * listObjects.
   */
  public boolean isLoggedIn() {
    if (sessionData == null) {
      logger.error("Benutzer ist nicht eingeloggt");
      return false;
    }
    return true;
  }

  /**
   * Returns false without a session instead of throwing, which lets the save path reject
   * non-members before touching the facade.
   */
  public boolean isGroupMember(int groupID) {
    if (sessionData == null) {
      return false;
    }
    return sessionData.getAccessControlList().isMemberOfGroup(new Integer(groupID));
  }

  public boolean isAdministrator() {
    return sessionData.getAccessControlList().isAdministrator();
  }

  /**
   * An unknown type yields a new empty map that is not stored in the index, so anything written to
   * it is lost and removeObject on such a type does nothing.
   */
  public Map<Integer, IObject> getObjectsOfType(Integer typeID) {
    Map<Integer, IObject> objects = typeObjects.get(typeID);
    if (objects == null) {
      objects = new HashMap<Integer, IObject>();
    }
    return objects;
  }

  /**
   * An object counts only if its permission set holds the id of the requested permission; for
   * example, with ids {1, 2} and a requested id of 2 its name is included. Equal names collapse
   * into one set entry.
   */
  public Set<String> getObjectNames(String type, UserManagementPermission perm) {
    Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
    Integer permID = userManagement.getPermissionID(perm);
    Set<String> hs = new HashSet<String>();
    for (IObject object : objects.values()) {
      if (object.getPermissions().contains(permID)) {
        hs.add(object.getName());
      }
    }
    return hs;
  }

  /**
   * Each permission is mapped back by its name; if two objects share a name, the later one's set
   * replaces the earlier in the result.
   */
  public Map<String, Set<UserManagementPermission>> getObjectPerms(String type) {
    Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
    Map<String, Set<UserManagementPermission>> objectPerms = new HashMap<String, Set<UserManagementPermission>>();
    for (IObject object : objects.values()) {
      IPermission[] permissions = object.getPermissions().getPermissionsArray();
      Set<UserManagementPermission> perms = new HashSet<UserManagementPermission>();
      for (IPermission element : permissions) {
        perms.add(UserManagementPermission.getByName(element.getName()));
      }
      objectPerms.put(object.getName(), perms);
    }
    return objectPerms;
  }

  /**
   * Returns null when no indexed object of that type has the given id.
   */
  public String getObjectName(String type, Integer objectId) {
    Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
    if (objects == null) {
      return null;
    }
    IObject object = objects.get(objectId);
    if (object == null) {
      return null;
    }
    return object.getName();
  }

  /**
   * Pairs permitted authorization objects with the caller's objects of the same id; ids with no
   * match in actualObjectsByID are skipped. Any matched INameable is renamed in place to the
   * authorization name, which changes the caller's objects.
   */
  public Map<String, Object> getObjectsByName(
      Map<Integer, Object> actualObjectsByID,
      String type,
      UserManagementPermission perm) {
    Integer typeID = userManagement.getTypeID(type);
    Map<Integer, IObject> authorizationObjects = getObjectsOfType(typeID);
    Integer permID = userManagement.getPermissionID(perm);
    Map<String, Object> objectsByName = new HashMap<String, Object>();
    for (IObject authorizationObject : authorizationObjects.values()) {
      if (authorizationObject.getPermissions().contains(permID)) {
        Object actualObject = actualObjectsByID.get(authorizationObject.getId());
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
   * The facade is called only when a session exists, so a second logout just leaves sessionData
   * null.
   */
  public void logout() {
    if (sessionData != null) {
      userManagement.getAuthFacade().logoutUser(sessionData);
    }
    sessionData = null;
  }

  /**
   * Returns null when logged out and an empty array for an unknown type. Each permitted object
   * becomes an entry keyed by its name, with no owner set and a writable flag from
   * isObjectWritable.
   */
  public SavedTemplateData[] listObjects(String type, UserManagementPermission perm) {
    if (!isLoggedIn()) {
      return null;
    }

    List<SavedTemplateData> datas = new ArrayList<SavedTemplateData>();

    Integer typeID = userManagement.getTypeID(type);
    if (typeID != null) {

      Map<Integer, IObject> objects = getObjectsOfType(typeID);
      for (IObject object : objects.values()) {

        PermissionSet permSet = object.getPermissions();
        // The permission id is looked up again for each object inside the loop, not once before
        // it.
        if (permSet.contains(userManagement.getPermissionID(perm))) {
          logger.info("Eigentümer aus Benutzerverwaltung holen");
          int objectId = object.getId();
          RepositoryItemKey itemKey = RepositoryItemKey.createItemKey(object.getName());
          datas.add(new SavedTemplateData(objectId, itemKey, null, isObjectWritable(object)));
        }
      }
    }
    return datas.toArray(new SavedTemplateData[datas.size()]);
  }

  /**
   * Writable for an administrator or for the owner; owner and user ids are compared with equals,
   * not identity.
   */
  private boolean isObjectWritable(IObject object) {

    if (isAdministrator() || object.getOwnerId().equals(sessionData.getUser().getId())) {
      return true;
    }
    return false;
  }

  /**
   * Finds the indexed object whose name equals the key's string form, taking the first match if
   * several share it; none found gives id -1, which makes the overload below insert a new object.
   */
  public IObject saveObjectUserAuthorization(
      int groupID,
      int access,
      final IRepositoryItemKey itemKey,
      String type,
      UserManagementPermission[] permissions) throws DBException {
    Integer typeID = userManagement.getTypeID(type);
    Collection<IObject> collection = getObjectsOfType(typeID).values();
    IObject[] objects = collection.toArray(new IObject[collection.size()]);
    IObject first = ArrayUtilities.getFirst(objects, new IPredicate<IObject>() {
      @Override
      public boolean evaluate(IObject object) {
        return object.getName().equals(itemKey.toString());
      }
    });
    // The -1 value is the overload's marker for no existing object.
    int id = first == null ? -1 : first.getId().intValue();

    return saveObjectUserAuthorization(groupID, access, id, itemKey.toString(), type, permissions);
  }

  /**
   * Requires a login and membership in groupID, else DBException. A missing or unindexed id
   * inserts a new object owned by the current user and grants it by access level; an existing
   * object is only renamed, and the permissions argument is ignored.
   */
  @Deprecated
  public IObject saveObjectUserAuthorization(
      int groupID,
      int access,
      int id,
      String objName,
      String type,
      UserManagementPermission[] permissions) throws DBException {
    IAuthFacade authFacade = userManagement.getAuthFacade();
    Integer typeID = userManagement.getTypeID(type);

    if (sessionData == null) {
      throw new DBException("Benutzer ist nicht eingeloggt");
    }
    if (!isGroupMember(groupID)) {
      throw new DBException("Benutzer gehört nicht zur Gruppe");
    }
    IObject object = null;
    Map<Integer, IObject> objects = getObjectsOfType(typeID);
    if (id != -1) {
      object = objects.get(new Integer(id));
    }
    Integer intGroupId = new Integer(groupID);
    if (object == null) { // Objekt nicht vorhanden, neu eintragen

      logger.info("Objekt in Benutzerverwaltung einfügen");
      object =
          userManagement.getAuthFacade().insertObject(
              objName,
              null,
              typeID,
              sessionData.getUser().getId(),
              intGroupId,
              null);
      // Each requested permission becomes a DefaultPermission carrying the manager's id and the
      // enum constant name.
      IPermission[] perms = new IPermission[permissions.length];
      for (int i = 0; i < permissions.length; i++) {
        perms[i] =
            new DefaultPermission(userManagement.getPermissionID(permissions[i]), permissions[i].name());
      }
      PermissionSet permSet = new PermissionSet();
      for (IPermission element : perms) {
        permSet.add(element);
      }
      object.setPermissions(permSet);

      // Access for all also grants the public group; this is skipped when the target group
      // already is that group, since the group step below covers it.
      if (access == CadenzaUserManager.ACCESS_ALL) {
        Integer publicGroupId = new Integer(IGroup.PUBLIC_GROUP_ID);
        if (!publicGroupId.equals(intGroupId)) {
          logger.info("Öffentliche Rechte für Objekt holen");
          ObjectSet objSet = authFacade.getObjPermsByGroupID(publicGroupId);
          objSet.add(object); // Hinzufügen der Rechte für eigenes Objekt für Publiczugriff
          logger.info("Öffentliche Rechte für Objekt setzen");
          authFacade.setObjPermsForGroupID(publicGroupId, objSet); // Setzen der Rechte für die öffentliche Gruppe
        }
      }

      // Access for all or for the group grants the given group; every other value grants only the
      // owner below.
      if (access == CadenzaUserManager.ACCESS_ALL || access == CadenzaUserManager.ACCESS_GROUP) {
        logger.info("Gruppenrechte für Objekt holen");
        ObjectSet objSet = authFacade.getObjPermsByGroupID(intGroupId);
        objSet.add(object); // Hinzufügen der Rechte für eigenes Objekt für Gruppe
        logger.info("Gruppenrechte für Objekt setzen");
        authFacade.setObjPermsForGroupID(intGroupId, objSet); // Setzen der Rechte für die übergebene Gruppen-ID
      }

      // Benutzerrechte setzen
      logger.info("Benutzerrechte für Objekt holen");
      // The current user is always granted the new object, whatever the access level.
      ObjectSet objSet = authFacade.getObjPermsByUserID(sessionData.getUser().getId());
      objSet.add(object); // Hinzufügen der Rechte für eigenes Objekt für Benutzer
      logger.info("Benutzerrechte für Objekt setzen");
      authFacade.setObjPermsForUserID(sessionData.getUser().getId(), objSet); // Setzen der Rechte für die User-ID des angemeldeten Benutzers
    } else {

      // An existing object may be updated only by its owner or an administrator.
      if (!isObjectWritable(object)) {
        throw new DBException("Benutzer hat kein Schreibrecht");
      }

      logger.info("Update von Objekt in Benutzerverwaltung");
      // The object's current owner and owner group are passed on, so an update never moves
      // ownership; groupID and access are not used on this path.
      authFacade.updateObject(
          object.getId(),
          objName,
          null,
          typeID,
          object.getOwnerId(),
          object.getOwnerGroupId(),
          null);
    }
    return object;
  }

  public void deleteObjectUserAuthorization(int id, String type) throws DBException {
    if (sessionData == null) {
      throw new DBException("Benutzer ist nicht eingeloggt");
    }

    IObject object = null;
    Map<Integer, IObject> objects = getObjectsOfType(userManagement.getTypeID(type));
    // An empty type and an unknown id raise the same message.
    if (objects.isEmpty()) {
      throw new DBException("Objekt existiert nicht");
    }
    object = objects.get(new Integer(id));
    if (object == null) {
      throw new DBException("Objekt existiert nicht");
    }
    if (!isObjectWritable(object)) {
      throw new DBException("Keine Rechte zum Löschen des Objekts");
    }
    logger.info("Objekt aus Benutzerverwaltung löschen");
    userManagement.getAuthFacade().deleteObject(object.getId());
    // The index is changed only after the facade delete returns, so if deletion throws, the object
    // stays listed.
    removeObject(object.getTypeId(), object.getId());
  }

  /**
   * An object with the same type and id as an indexed one replaces it.
   */
  public void addObject(IObject object) {
    Integer typeID = object.getTypeId();
    Map<Integer, IObject> hm = typeObjects.get(typeID);
    if (hm == null) {
      typeObjects.put(typeID, (hm = new HashMap<Integer, IObject>()));
    }
    hm.put(object.getId(), object);
  }

  public void removeObject(Integer typeID, Integer id) {
    getObjectsOfType(typeID).remove(id);
  }

  /**
   * Sucht nach Namen von Objekten eines bestimmten Typs, die dem Benutzer gehören
   * 
   * @return Namen von Objekten
   */
  public Set<String> getOwnedObjectNames(String type) {
    // Needs a session, since the user id is read without a check. Only ownership counts here;
    // permissions are not consulted.
    Integer typeId = userManagement.getTypeID(type);
    Map<Integer, IObject> objects = getObjectsOfType(typeId);
    Set<String> ownedObjects = new HashSet<String>();
    for (IObject object : objects.values()) {
      if (object.getOwnerId().equals(sessionData.getUser().getId())) {
        ownedObjects.add(object.getName());
      }
    }
    return ownedObjects;
  }
}
