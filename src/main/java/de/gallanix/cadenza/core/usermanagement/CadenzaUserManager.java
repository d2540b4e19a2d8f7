/*
 * Keeps an in-memory picture of a user registry reached through AuthFacade and tracks which users
 * are logged in and how often. reload() must run first: its first successful call sets up the
 * registry database and adds the permissions, object types and features the platform needs, and
 * every call then runs loadData, which fills the name/ID map, the type and permission ID maps and
 * the user and group data, and drops all sessions. login reuses a live authorization when the
 * password cache matches, otherwise it logs in through the facade, and it counts logins per user.
 * logout counts down and discards the authorization at zero. Many methods synchronize on the
 * instance to guard these shared maps.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.features.CadenzaConfigurationFeatureType;
import de.gallanix.cadenza.core.data.INamedId;
import de.gallanix.cadenza.core.data.NamedId;
import de.gallanix.cadenza.core.properties.ICadenzaProperties;
import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.cadenza.core.usermanagement.groupdata.CadenzaGroupDataReader;
import de.gallanix.cadenza.core.usermanagement.password.IPasswordCache;
import de.gallanix.cadenza.core.usermanagement.password.PasswordCache;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserDataReader;
import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.IAuthFacade;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IObjectType;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.security.ObjectTypeSet;
import de.gallanix.lib.auth.security.PermissionSet;
import de.gallanix.lib.auth.session.SessionData;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.auth.util.Constants;
import de.gallanix.lib.db.sql.DbUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.IReturningClosure;
import net.gallanix.commons.core.util.ITransformer;

import org.apache.commons.collections15.BidiMap;
import org.apache.commons.collections15.bidimap.DualHashBidiMap;

public class CadenzaUserManager implements ICadenzaUserManager
{
  private static final Logger logger = Logging.getLogger(CadenzaUserManager.class);

  /* Konstanten fuer Zugriffsrechte */
  public static final int ACCESS_USER = 0;
  /**
   * Values for the access argument of addUserAuthorizationObject: one user, the members of one
   * group, or every logged-in user.
   */
  public static final int ACCESS_GROUP = 1;
  public static final int ACCESS_ALL = 2;
  
  /**
   * loginAnonymous passes these as ordinary credentials, so the registry must hold a user with
   * this name and password.
   */
  public static final String ANONYMOUS_USERNAME = "anonymous";
  public static final String ANONYMOUS_PWD = "anonymous";
  
  /**
   * Null until reload succeeds, and set back to null when initialisation fails, so the next reload
   * starts the full initialisation again.
   */
  private AuthFacade authFacade;

  /** Enthält die IDs für die Typen der Geschäftsobjekte */
  private HashMap<String, Integer> typeIDs;

  /** List die IDs für die Zugriffsrechte */
  private HashMap<UserManagementPermission, Integer> permIDs;
  
  /** Liste aller Benutzerdaten */
  private HashMap<Integer, CadenzaUserData> userDataList;

  /** Liste aller Gruppendaten */
  private HashMap<Integer, IConditionSettingsProvider> groupDataList;
  
  /** Liste der Autorisierungsobjekte der aktuell eingeloggten Benutzer */
  private HashMap<Integer,CadenzaUserAuthorization> userAuthorizationsByUserId = new HashMap<Integer,CadenzaUserAuthorization>();
  /**
   * Counts open logins per user ID. An authorization is kept while its count is above zero: two
   * logins followed by one logout leave a count of 1 and the session stays open.
   */
  private HashMap<Integer,Integer> loginCountsByUserId = new HashMap<Integer,Integer>();
  
  /**
   * Bidirectional so that login can map a name to an ID and updateUserPassword can map an ID back
   * to a name. It is rebuilt by loadData.
   */
  private final BidiMap<String, Integer> userIDsByUserName = new DualHashBidiMap<String, Integer>();
  /**
   * A name/password pair found here lets login skip the facade, as long as an authorization for
   * that user still exists.
   */
  private final IPasswordCache passwordCache;

  /** Unterstützung für Benutzerabhängige Konditionseinstellungen, muss aus der Konfig ausgelesen werden */
  private boolean userConditionSettingsEnabled;

  private final ICadenzaPlatform platform;

  /**
   * Uses a new PasswordCache of its own.
   */
  public CadenzaUserManager(final ICadenzaPlatform platform) {
    this(platform, new PasswordCache());
  }

  /**
   * typeIDs, permIDs, userDataList, groupDataList and authFacade stay null until reload() has run,
   * so lookups and logins must come after it.
   */
  public CadenzaUserManager(final ICadenzaPlatform platform, final IPasswordCache passwordCache)
  {
    this.platform = platform;
    this.passwordCache = passwordCache;
  }

  /**
   * Returns null before the first successful reload.
   */
  public IAuthFacade getAuthFacade()
  {
    return authFacade;
  }

  /**
   * Returns null for a permission that the registry did not contain at the last loadData.
   */
  public synchronized Integer getPermissionID(UserManagementPermission permission) 
  {
    return permIDs.get(permission);
  }  

  public synchronized Integer getTypeID(String type)
  {
    return typeIDs.get(type);
  }

  /**
   * A user who never logged in, has fully logged out, or lost the session to a reload has no entry
   * here, and this throws LoginLostException.
   */
  public synchronized CadenzaUserAuthorization getUserAuthorization(int userID)
    throws LoginLostException {
    CadenzaUserAuthorization userAuth = userAuthorizationsByUserId.get(new Integer(userID));
    if (userAuth == null)
      throw new LoginLostException("Benutzer ist nicht mehr eingeloggt!");
    return userAuth;
  }
  
  /**
   * Liefert einen Bean, der zum Zugriff auf die im Benutzerregister gespeicherten
   * Benutzerdaten dient.
   * 
   */
  protected synchronized IConditionSettingsProvider getUserData(Integer userId) {
    return userDataList.get(userId);
  }
  
  /**
   * Liefert einen Bean, der zum Zugriff auf die im Benutzerregister gespeicherten
   * Gruppendaten dient.
   */
  protected synchronized IConditionSettingsProvider getGroupData(Integer groupId) {
    return groupDataList.get(groupId);
  }
  
  /**
   * Not synchronized itself; the lookup through getGroupData is. The group ID must be among the
   * loaded group data.
   */
  public IConditionSettingsMap getGroupConditionSettings(Integer groupId) {
    return getGroupData(groupId).getConditionSettingsMap();
  }
  
  /**
   * Returns a new user data object on each call and adds one to the user's login count. If the
   * cached password matches and an authorization exists, that authorization is reused. Otherwise
   * the facade does a full login, and the resulting authorization replaces any earlier one for the
   * same ID while the count keeps going up.
   */
  public synchronized IUserData login(String userName, String password) 
    throws LoginFailedException
  { 
    MessageFormat messageFormat = new MessageFormat("Einloggen Benutzer {0}");
    logger.info(messageFormat.format(new Object[] { userName }));
    // A name unknown to the loaded map gives a null ID, and a full facade login follows.
    Integer userId = userIDsByUserName.get(userName);
    CadenzaUserAuthorization userAuth = null;
    CadenzaUserData userData = null;
    if (userId != null) {
      userData = userDataList.get(userId);
      if (userData != null) {
        // A cached pair after a full logout has no authorization any more and still leads to a
        // full login.
        if (passwordCache.isCached(userName, password)) {
          userAuth = userAuthorizationsByUserId.get(userId);
        }
      }
    }
    if (userAuth == null) {
      String loginPassword;
      // Connection users log in to the registry with "*". Their real password is checked
      // afterwards against their own database connection.
      if (userData != null && userData.isConnectionUser()) {
        loginPassword = "*";
      } else {
        loginPassword = password;
      }
      SessionData sessionData;
      try {
        sessionData = getAuthFacade().loginUser(userName, loginPassword);
        
        // userData is null when the name is unknown to the loaded registry (a user added after the
        // last reload), so the user's data is read from the registry now.
        if (userData == null) {
          userData = new CadenzaUserDataReader(authFacade, userConditionSettingsEnabled, typeIDs)
            .readUserData().get(sessionData.getUser().getId());
        }
        if (userData.isConnectionUser()) {
          try {
            // The user's driver, URL, name and password must open a database connection. An
            // SQLException is turned into a LoginFailedException, so the login fails.
            DbUtilities.checkConnection(userData.getDriverName(), userData.getDBURL(), userName, password);
          }
          catch (SQLException e) {
            throw new LoginFailedException(e);
          }
        }
        // The password is remembered only after the facade login and, for connection users, the
        // database check have both succeeded.
        passwordCache.remember(userName, password);
      } catch ( LoginFailedException e ) {
        messageFormat = new MessageFormat("Einloggen Benutzer {0} fehlgeschlagen.");
        logger.info(messageFormat.format(new Object[] { userName }));
        // Logged, then rethrown so the caller sees the failure. No state has changed at this
        // point.
        throw e;
      }
      // The ID comes from the session, which also covers a user the name map did not know.
      userId = sessionData.getUser().getId();
      userAuth = new CadenzaUserAuthorization(this, sessionData, userData);
      userAuthorizationsByUserId.put(userId, userAuth);
    }
    // Worked example: first login gives 0→1, a second login gives 1→2, and two logouts are then
    // needed to end the session.
    Integer loginCount = loginCountsByUserId.get(userId);
    if (loginCount == null)
      loginCount = new Integer(0);
    loginCountsByUserId.put(userId, new Integer(loginCount.intValue() + 1));
    return new DefaultAccessManagerUserData(
        (userId).intValue(), 
        userName, 
        password,
        userAuth.getGroups(),
        userAuth.isAdministrator(),
        userData.getDriverName(),
        userData.getDBURL(),
        userAuth.getObjectName("MML", userData.getStandardMmlId()));
  }

  public IUserData loginAnonymous() throws LoginFailedException 
  {
    // An anonymous login is counted and logged out like any other login.
    return login(ANONYMOUS_USERNAME, ANONYMOUS_PWD);
  }

  /**
   * Ends one login of the user. Only when the count reaches zero is the authorization logged out
   * and removed, along with the count and the cached password. An ID without an authorization is
   * ignored.
   */
  public synchronized void logout(int userId)
  { 
    CadenzaUserAuthorization userAuth;
    String userName;
    try {
      Integer id = new Integer(userId);
      userAuth = getUserAuthorization(userId);
      userName = userAuth.getUser().getName();
      MessageFormat messageFormat = new MessageFormat("Ausloggen Benutzer {0}");
      logger.info(messageFormat.format(new Object[] { userName }));
      // A count exists whenever an authorization does, because login and loadData always set or
      // reset both together.
      int loginCount = loginCountsByUserId.get(id).intValue();
      if (--loginCount == 0) {
        userAuth.logout();
        userAuthorizationsByUserId.remove(id);
        loginCountsByUserId.remove(id);
        passwordCache.forget(userName);
      } else {
        loginCountsByUserId.put(id, new Integer(loginCount));
      }
    } catch ( LoginLostException e ) {
      // Benutzer ist bereits ausgeloggt
    }
  }
                  
  /**
   * Any failure, from initialisation or from loading, is thrown again as a RuntimeException.
   */
  public synchronized void reload()  
  { 
    try {
      // Until initialisation succeeds, each call connects the registry and inserts the required
      // permissions, object types and features; later calls only refresh the registry cache.
      if (authFacade == null) {
        authFacade = new AuthFacade();
        try {
          ICadenzaProperties cadenzaProps = platform.getProperties();
          Properties p = cadenzaProps.getUserRegistryProperties();
          logger.info("Initialisierung Benutzerverwaltung");
          userConditionSettingsEnabled = cadenzaProps.isUserConditionSettingsEnabled();
          authFacade.initDBServer(
            p, 
            AuthUtilities.getSqlScriptFile(platform),
            AuthUtilities.getSchemaDescription(userConditionSettingsEnabled));
          insertDatabaseData();
        } catch (Exception initException) {
          // Reset so the next reload tries the complete database initialisation again, instead of
          // only refreshing the cache.
          authFacade = null;
          throw initException;
        }
      } else {
        authFacade.reInitCache();
      }
      // Runs after both the first initialisation and a cache refresh.
      loadData(); 
    }
    catch (Exception e) {
      throw new RuntimeException("(Re)loading failed in CadenzaUserManager", e);
    }
  }

  /**
   * Replacing the session maps and clearing the password cache means every logged-in user must log
   * in again. getUserAuthorization then throws LoginLostException for them.
   */
  private void loadData()
      throws DBException {
    //
    // Benutzernamen und IDs aus der Benutzerverwaltung holen
    //
    userAuthorizationsByUserId = new HashMap<Integer,CadenzaUserAuthorization>();
    loginCountsByUserId = new HashMap<Integer,Integer>();
    passwordCache.clear();
    userIDsByUserName.clear();
    IUser[] users = authFacade.getUsers().getObjectsArray();
    for (IUser user : users) {
      addUserNameIdMapping(user.getName(), user.getId());
    }

    //
    // Benutzerdaten werden aus der Benutzerverwaltung holen
    //
    typeIDs = new HashMap<String, Integer>();
    logger.info("Objekttypen aus Benutzerverwaltung holen ");
    IObjectType[] objectTypes = authFacade.getObjectTypes().getObjectTypesArray();
    for (IObjectType type : objectTypes) {
      typeIDs.put(type.getName(), type.getId());
    }
    permIDs = new HashMap<UserManagementPermission, Integer>();
    logger.info("Rechte aus Benutzerverwaltung holen");
    IPermission[] permissions = authFacade.getPermissions().getPermissionsArray();
    for (IPermission perm : permissions) {
      // Keys are the enum values that UserManagementPermission.getByName finds for the registry's
      // permission names.
      permIDs.put(UserManagementPermission.getByName(perm.getName()), perm.getId());
    }
    
    userDataList = new CadenzaUserDataReader(authFacade, userConditionSettingsEnabled, typeIDs)
      .readUserData();
    groupDataList = new CadenzaGroupDataReader(authFacade, userConditionSettingsEnabled)
      .readGroupData();
  }

  /**
   * In the bidirectional map, putting a name or ID that is already present replaces the earlier
   * pairing in both directions.
   */
  protected void addUserNameIdMapping(
    String userName,
    Integer userId) {
    userIDsByUserName.put(userName, userId);
  }
  
  /**
   * Writes the XML into the condition settings maps of the loaded user and group data. IDs with no
   * loaded data are skipped.
   */
  public synchronized void setConditionSettings(
    String conditionName,
    String settingsXml,
    int[] settingsUserIds,
    int[] settingsGroupIds) {

    setConditionSettingsForUsers(conditionName, settingsXml, settingsUserIds);
    setConditionSettingsForGroups(conditionName, settingsXml, settingsGroupIds);
  }

  private void setConditionSettingsForGroups(
    String conditionName,
    String settingsXml,
    int[] settingsGroupIds) {
    for (int element : settingsGroupIds) {
      IConditionSettingsProvider groupData = getGroupData(new Integer(element));
      if (groupData != null) {
        groupData.getConditionSettingsMap().setConditionSettingsXml(conditionName, settingsXml);
      }
    }
  }

  private void setConditionSettingsForUsers(
    String conditionName,
    String settingsXml,
    int[] settingsUserIds) {
    for (int element : settingsUserIds) {
      IConditionSettingsProvider cadenzaUserData = getUserData(new Integer(element));
      if (cadenzaUserData != null) {
        cadenzaUserData.getConditionSettingsMap().setConditionSettingsXml(conditionName, settingsXml);
      }
    }
  }
  
  /**
   * Adds the object to the authorizations of users who are logged in now. Users who are not logged
   * in are not touched. An access value other than the three constants does nothing.
   */
  public synchronized void addUserAuthorizationObject(
    int userID,
    int groupID,
    int access,
    IObject object) 
  {
    switch (access) {
      case ACCESS_USER :
        try {
          CadenzaUserAuthorization userAuth = getUserAuthorization(userID);
          userAuth.addObject(object);
        } catch ( LoginLostException e ) {
        }
        break;
      case ACCESS_GROUP :
        Iterator<CadenzaUserAuthorization> it = userAuthorizationsByUserId.values().iterator();
        while (it.hasNext()) {
          CadenzaUserAuthorization userAuth = it.next();
          if (userAuth.isGroupMember(groupID))
            userAuth.addObject(object);
        }
        break;
      case ACCESS_ALL :
        it = userAuthorizationsByUserId.values().iterator();
        while (it.hasNext()) {
          CadenzaUserAuthorization userAuth = it.next();
          userAuth.addObject(object);
        }
        break;
    }
  }

  public synchronized void removeUserAuthorizationObject(Integer typeID, Integer objectID) 
  {
    // Removes the object from the authorization of every user logged in now.
    Iterator<CadenzaUserAuthorization> it = userAuthorizationsByUserId.values().iterator();
    while (it.hasNext()) {
      CadenzaUserAuthorization userAuth = it.next();
      userAuth.removeObject(typeID, objectID);
    }
  }

  /**
   * Asks the registry on each call instead of using the loaded user map.
   */
  public INamedId[] getUsers()
  {
    return getIdsBy(new IReturningClosure<INamedIdentifiable[], DBException>() {
      public IUser[] execute() throws DBException {
        return authFacade.getUsers().getObjectsArray();
      }
    });
  }

  public INamedId[] getGroups()
  {
    return getIdsBy(new IReturningClosure<INamedIdentifiable[], DBException>() {
      public IGroup[] execute() throws DBException {
        return authFacade.getGroups().getGroupsArray();
      }
    });
  }

  /**
   * A DBException is logged and an empty array is returned, so callers cannot tell a failure from
   * an empty registry.
   */
  private INamedId[] getIdsBy(final IReturningClosure<INamedIdentifiable[], DBException> closure)
  {
    try {
      final INamedIdentifiable[] items = closure.execute();
      return convertToNamedIds(items);
    }
    catch (final DBException e) {
      logger.error(e);
      return new INamedId[0];
    }
  }

  private INamedId[] convertToNamedIds(INamedIdentifiable[] identifiables) {
    // Keeps only the ID and the name of each entry.
    return ArrayUtilities.transform(identifiables, INamedId.class, new ITransformer<INamedIdentifiable, INamedId>() {
      public INamedId transform(INamedIdentifiable input) {
        return new NamedId(input.getId(), input.getName());
      }
    });
  }

  /**
   * Object types are inserted before features because insertFeatures looks up the "Service" object
   * type.
   */
  private void insertDatabaseData()
      throws DBException {
    insertPermissions();
    insertObjectTypes();
    insertFeatures();
  }

  /**
   * Inserts only the permission names the platform needs and the registry lacks. Existing
   * permissions are left as they are.
   */
  private void insertPermissions()
      throws DBException {
    UserManagementPermission[] neededPermissions = platform.getUserManagementData().getPermissions();
    PermissionSet permissions = authFacade.getPermissions();
    IPermission[] permissionsArray = permissions.getPermissionsArray();
    Set<String> permissionNames = new HashSet<String>();
    for (IPermission element : permissionsArray) {
      permissionNames.add(element.getName());
    }
    List<String> addedPermissions = new ArrayList<String>();
    for (UserManagementPermission element : neededPermissions) {
      if (!permissionNames.contains(element.getName())) {
        this.authFacade.insertPermission(element.getName());
        addedPermissions.add(element.getName());
      }
    }
    logInsertedObjects(addedPermissions, "Rechte");
  }

  /**
   * Works like insertPermissions, but for object type names.
   */
  private void insertObjectTypes()
      throws DBException {
    String[] neededObjectTypes = platform.getUserManagementData().getObjectTypes();
    ObjectTypeSet objectTypes = authFacade.getObjectTypes();
    IObjectType[] objectTypesArray = objectTypes.getObjectTypesArray();
    Set<String> objectTypeNames = new HashSet<String>();
    for (IObjectType element : objectTypesArray) {
      objectTypeNames.add(element.getName());
    }
    List<String> addedObjectTypes = new ArrayList<String>();
    for (String element : neededObjectTypes) {
      if (!objectTypeNames.contains(element)) {
        authFacade.insertObjectType(element);
        addedObjectTypes.add(element);
      }
    }
    logInsertedObjects(addedObjectTypes, "Objekttypen");
  }

  private void insertFeatures()
      throws DBException {
    CadenzaConfigurationFeatureType[] neededFeatures = platform.getUserManagementData().getFeatures();
    ObjectTypeSet objectTypes = authFacade.getObjectTypes();
    IObjectType[] objectTypesArray = objectTypes.getObjectTypesArray();
    Integer featureObjectTypeId = null;
    // If no type is named "Service", the ID stays null and no existing object counts as a feature,
    // so every needed feature is inserted.
    for (IObjectType element : objectTypesArray) {
      if (element.getName().equals("Service")) {
        featureObjectTypeId = element.getId();
        break;
      }
    }
    ObjectSet objects = authFacade.getObjects();
    IObject[] objectsArray = objects.getObjectsArray();
    Set<String> featureNames = new HashSet<String>();
    for (IObject object : objectsArray) {
      // A feature counts as present when an object of the "Service" type has the same name.
      if (object.getTypeId().equals(featureObjectTypeId)) {
        featureNames.add(object.getName());
      }
    }
    List<String> addedFeatureNames = new ArrayList<String>();
    for (CadenzaConfigurationFeatureType element : neededFeatures) {
      String featureName = element.getName();
      if (!featureNames.contains(featureName)) {
        // Each new feature is owned by the admin user and the admin group and has no further data.
        authFacade.insertObject(featureName, null, featureObjectTypeId,
            new Integer(Constants.ADMINUSERID), new Integer(Constants.ADMINGROUPID), null);
        addedFeatureNames.add(featureName);
      }
    }
    logInsertedObjects(addedFeatureNames, "Features");
  }

  /**
   * Writes one log entry listing the names, and nothing when the list is empty.
   */
  private void logInsertedObjects(List<String> addedObjectNames, String insertedName) {
    if (!addedObjectNames.isEmpty()) {
      StringBuffer sb = new StringBuffer("Folgende " + insertedName + " wurden eingetragen:");
      for (String objectName : addedObjectNames) {
        sb.append("\n  " + objectName);
      }
      logger.info(sb.toString());
    }
  }

  /**
   * Not synchronized. The password is changed in the registry first.
   */
  public void updateUserPassword(Integer userId, String password)
    throws DBException {
    getAuthFacade().updateUserPassword(userId, password);
    // Forgetting the cached password makes the next login go through the facade, so the old
    // password is no longer accepted from the cache.
    passwordCache.forget(userIDsByUserName.getKey(userId));
  }

}
