/*
 * Single access point for the database layer: one shared instance forwards each call to a fixed
 * set of managers for users, groups, IDs, permissions, objects, user-group links and object
 * permissions. Inserts follow one pattern: an ID is taken from the ID manager, written into a new
 * or given data object, and that object is handed to its manager and returned. User inserts and
 * updates then write group memberships, ending with the default group. The object-permission
 * getters turn result rows into objects carrying their permissions, and the setters read the
 * current set before writing the new one. The cached database is kept in a field that initDBServer
 * sets.
 */
package de.gallanix.lib.auth.db;

import de.gallanix.lib.auth.db.cache.CachedDatabase;
import de.gallanix.lib.auth.db.cache.DatabaseSchemaDescription;
import de.gallanix.lib.auth.security.DefaultGroup;
import de.gallanix.lib.auth.security.DefaultObjectType;
import de.gallanix.lib.auth.security.DefaultPermission;
import de.gallanix.lib.auth.security.GroupSet;
import de.gallanix.lib.auth.security.IIdentifiable;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.IObjectType;
import de.gallanix.lib.auth.security.IPermission;
import de.gallanix.lib.auth.security.IdentifiableSet;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.security.ObjectTypeSet;
import de.gallanix.lib.auth.security.PermissionSet;
import de.gallanix.lib.auth.user.DefaultUser;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.application.ApplicationServerImpl;
import de.gallanix.lib.server.db.JDBCAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Database Access Facade
 *  */
public class DBAccess {

    /**
     * Created eagerly when the class loads; with the private constructor below, getInstance always
     * hands out this same object.
     */
    private final static DBAccess instance = new DBAccess();

    private DBAccess() {
    }

    /**
     * Returns the access for the database.
     * @return the single DBAccess instance
     */
    public static DBAccess getInstance() {
        return instance;
    }

    /**
     * The managers are created once with the singleton, so every caller in the process shares
     * these instances.
     */
    private final DBUserManager dbUserManager = new DBUserManager();

    private final DBGroupManager groupMan = new DBGroupManager();

    private final DBIDManager idMan = new DBIDManager();

    private final DBPermissionManager permMan = new DBPermissionManager();

    private final DBObjectManager objMan = new DBObjectManager();

    private final DBUsersGroupsManager usersGroupManager = new DBUsersGroupsManager();

    private final DBObjectPermissionManager objpermMan = new DBObjectPermissionManager();

    /**
     * Stays null until initDBServer has run, so getDBServer returns null before then.
     */
    private CachedDatabase dbServer;
    public CachedDatabase getDBServer() {
        return dbServer;
    }
    
    /**
     * Order matters: the application server is built from the properties, wrapped in the cached
     * database, and only then is the script and schema applied; calling this again replaces the
     * previous database object.
     */
    public void initDBServer(Properties serverProperties, File sqlScriptFile, DatabaseSchemaDescription schema) throws DBException {
        ApplicationServerImpl appServer = new ApplicationServerImpl(serverProperties);
        this.dbServer = new CachedDatabase(appServer);
        dbServer.init(sqlScriptFile, schema);
    }
    
    /**
     * Authenticates a user or throw a LoginFailedException.
     */
    public IUser authenticateUser(String userName, String password)
            throws LoginFailedException {
        return dbUserManager.authenticateUser(userName,
                    password);
    }

    /**
     * The user ID is taken from the ID manager before the row is written, so the returned user
     * already carries its final ID.
     */
    public IUser insertUser(String userName, String password,
            Integer defaultGroupId, Integer[] memberOfGroups)
            throws DBException {
        DefaultUser user =
            new DefaultUser(
                    idMan.getNextUserID(),
                    userName,
                    password,
                    defaultGroupId);
        dbUserManager.insertUser(user);
        // The group list is optional here; a null list skips this step, but the default group is
        // still written by the call below.
        if (memberOfGroups != null) {
            usersGroupManager.manageUG(user.getId(), memberOfGroups);
        }
        // Runs after the list so the default group is written last, whether or not it was also in
        // memberOfGroups.
        usersGroupManager.manageUG(user.getId(),
        		user.getDefaultGroupId());

        return user;
    }

    /**
     * Same order as insertUser: the user row first, then the group list, then the default group.
     */
    public void updateUser(IUser user, Integer[] memberOfGroups)
            throws DBException {
        dbUserManager.updateUser(user);
        usersGroupManager.manageUG(user.getId(), memberOfGroups);
        usersGroupManager.manageUG(user.getId(),
        		user.getDefaultGroupId());
    }

    public void updatePassword(Integer userId, String password)
            throws DBException {
        dbUserManager.updateUserPassword(userId, password);
    }

    public void deleteUser(Integer userID) throws DBException {
        dbUserManager.deleteUser(userID);
        // An empty list deletes all the user's memberships, so no group keeps a deleted member.
        usersGroupManager.manageUG(userID, new Integer[0]);
    }

    public JDBCAdapter searchUsers(String sUsername, String defGroup)
            throws DBException {
        return dbUserManager.searchUsers(sUsername, defGroup);
    }

    public IdentifiableSet<IUser> getUsers() throws DBException {
        return dbUserManager.getUsers();
    }

    public IUser getUser(Integer userID) throws DBException {
        return dbUserManager.getUser(userID);
    }

    public List<Integer> getUsersGroups(Integer userID)
            throws DBException {
        return usersGroupManager.getGroupIDsByUserID(userID);
    }

    /**
     * Composes two managers: the user's group IDs from the link table are resolved into group
     * objects.
     */
    public GroupSet getGroupSetByUserID(Integer userID)
	    throws DBException {
	return groupMan.getGroupSet(usersGroupManager.getGroupIDsByUserID(userID));
    }
    

    public GroupSet getGroups() throws DBException {
        return groupMan.getGroups();
    }

    public JDBCAdapter searchGroups(String sGroupname) throws DBException {

        return groupMan.searchGroups(sGroupname);
    }

    public IIdentifiable getGroup(Integer groupID)
            throws DBException {
        return groupMan.getGroup(groupID);
    }

    /**
     * The group ID is taken from the ID manager before the insert and is part of the returned
     * group.
     */
    public INamedIdentifiable insertGroup(String sGroupname)
            throws DBException {
        INamedIdentifiable group =
            new DefaultGroup(idMan.getNextGroupID(), sGroupname);
        groupMan.insertGroup(group);
        return group;
    }

    public void updateGroup(INamedIdentifiable group) throws DBException {
        groupMan.updateGroup(group);
    }

    public void deleteGroup(Integer groupID) throws DBException {
        groupMan.deleteGroup(groupID);
    }

    public PermissionSet getPermissions() throws DBException {
        return permMan.getPermissions();
    }

    public JDBCAdapter searchPermissions(String sPermissionname)
            throws DBException {

        return permMan.searchPermissions(sPermissionname);

    }

    public IPermission getPermission(Integer permissionID)
            throws DBException {
        return permMan.getPermission(permissionID);
    }

    /**
     * Same ID-first pattern as groups and users; the permission returned is the object that was
     * inserted.
     */
    public IPermission insertPermission(String sPermissionname)
            throws DBException {
        IPermission permission =
            new DefaultPermission(
                    idMan.getNextPermissionID(),
                    sPermissionname);
        permMan.insertPermission(permission);

        return permission;
    }

    public void updatePermission(IPermission permission)
            throws DBException {
        permMan.updatePermission(permission);
    }

    public void deletePermission(Integer permissionID) throws DBException {
        permMan.deletePermission(permissionID);
    }

    public ObjectSet getObjects() throws DBException {
        return objMan.getObjects();
    }

    public ObjectTypeSet getObjectTypes() throws DBException {
        return objMan.getObjectTypes();
    }
    
    public JDBCAdapter searchObjects(String name,
                                         String data,
                                         String typeId,
                                         String ownerId,
                                         String ownergroupId,
                                         String parentId)
            throws DBException {

        return objMan.searchObjects(name, data, typeId, 
                                     ownerId, ownergroupId, parentId);

    }

    public JDBCAdapter searchObjectTypes(String sObjTypename)
            throws DBException {

        return objMan.searchObjectTypes(sObjTypename);
    }

    public IObject getObject(Integer objID) throws DBException {
        return objMan.getObject(objID);
    }

    public IObjectType getObjectType(Integer objID)
            throws DBException {
        return objMan.getObjectType(objID);
    }

    /**
     * The caller's object is changed in place: its ID is overwritten with a fresh one, and the
     * same instance is returned.
     */
    public IObject insertObject(IObject obj) throws DBException {
        obj.setId(idMan.getNextObjectID());
        objMan.insertObject(obj);
        return obj;
    }

    /**
     * The type ID is taken from the ID manager before the insert, as for the other data objects.
     */
    public IObjectType insertObjectType(String sObjectname)
            throws DBException {
        IObjectType obj =
            new DefaultObjectType(idMan.getNextObjectTypeID(), sObjectname);
        objMan.insertObjectType(obj);
        return obj;
    }

    public void updateObject(IObject obj) throws DBException {
        objMan.updateObject(obj);
    }

    public void updateObjectType(IObjectType obj) throws DBException {
        objMan.updateObjectType(obj);
    }

    public void deleteObject(Integer objID) throws DBException {
        objMan.deleteObject(objID);
    }

    public void deleteObjectType(Integer objID) throws DBException {
        objMan.deleteObjectType(objID);
    }

    public ObjectSet getObjPermsByGroupID(Integer groupid)
            throws DBException {
        // Rows from the object-permission manager hold the object ID in column 1 and the
        // permission ID in column 2.
        return getObjectSetFromJDBCAdapter(
                objpermMan.getObjPermsByGroupID(groupid),
                1,
                2);
    }
    
    public void setObjPermsForGroupID(Integer groupid, ObjectSet objSet)
            throws DBException {
        // The current set is read first and passed along with the new set to insertGOP.
        objpermMan.insertGOP(
                groupid, 
                objSet, 
                getObjPermsByGroupID(groupid));
    }

    public ObjectSet getObjPermsByUserID(Integer userid)
            throws DBException {
        return getObjectSetFromJDBCAdapter(
        objpermMan.getObjPermsByUserID(userid),
        1,
        2);
    }
    
    public void setObjPermsForUserID(Integer userid, ObjectSet objSet)
    		throws DBException {
        // As for groups, the user's current set is loaded first and passed next to the new one.
        objpermMan.insertUOP(
                userid,
                objSet,
                getObjPermsByUserID(userid));           
    }   
    
    /*
     * Builds an object set from the rows of the table, loading each object and
     * permission only once and adding the permissions to their objects.
     */
    private ObjectSet getObjectSetFromJDBCAdapter(
            JDBCAdapter table,
            int objIDColumn,
            int permIDColumn
            ) throws DBException {
        // Both maps live only for this call; they make sure each object and permission is loaded
        // once even when it appears in many rows.
        HashMap<Integer, IPermission> perms = new HashMap<>();
        HashMap<Integer, IObject> objects = new HashMap<>();
        ObjectSet objSet = new ObjectSet();
        // An empty table gives an empty ObjectSet without any lookups.
        for (int row = 0; row < table.getRowCount(); row++) {
            // The cell is parsed through toString, so a non-numeric value throws
            // NumberFormatException and a null cell throws NullPointerException.
            Integer objID =
            	new Integer(table.getValueAt(row, objIDColumn).toString());
            IObject obj = objects.get(objID);
            if (obj == null) {
            	// Goes through this class's getObject, which delegates to the object manager.
            	// Example: rows (5,1), (5,2), (7,1) load object 5 and object 7 once each, and
            	// permission 1 and permission 2 once each.
            	objects.put(objID, obj = getObject(objID));
            }
            Integer permID =
            	new Integer(table.getValueAt(row, permIDColumn).toString());
            IPermission perm = perms.get(permID);
            if (perm == null) {
            	perms.put(permID, perm = permMan.getPermission(permID));
            }
            // Every permission of a row is added to the one shared object instance, so in the
            // example object 5 ends up holding permissions 1 and 2.
            obj.addPermission(perm);
            // The object is added once per row, so an object with several rows is offered to the
            // set several times.
            objSet.add(obj);
        }
        return objSet;
    }
}
