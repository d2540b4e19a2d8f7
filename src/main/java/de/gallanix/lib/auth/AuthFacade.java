package de.gallanix.lib.auth;

import de.gallanix.lib.auth.db.DBAccess;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.db.cache.CachedDatabase;
import de.gallanix.lib.auth.db.cache.DatabaseSchemaDescription;
import de.gallanix.lib.auth.security.AccessControlList;
import de.gallanix.lib.auth.security.DefaultGroup;
import de.gallanix.lib.auth.security.DefaultObject;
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
import de.gallanix.lib.auth.session.SessionData;
import de.gallanix.lib.auth.user.DefaultUser;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.db.JDBCAdapter;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * Facade for simplified access to D-Auth. AuthFacade hides the object creation
 * stuff and reduces dependencies between D-Auth classes. It is initialized with
 * the proper database parameters. After that you are ready to create users,
 * groups, objects and so on. After a session is created during loginUser this
 * session can be used to check object permissions and so on. Due to the fact
 * that this facade hides the data-object creation all communication is done
 * with IDs.
 *  
 */
public class AuthFacade implements IAuthFacade {

    /**
     * Holds the session of the most recent login. Each loginUser call replaces it, so one facade
     * instance shared by several callers keeps only the last session here; the returned
     * SessionData is what callers should hold on to.
     */
    private SessionData sessionData = null;

    /**
     * Start the database server. This has to be done before useing the
     * create and query methods.
     * 
     * @param serverProperties
     *            Db properties
     * @param sqlScriptFile
     *            create-sql-file
     * @param schema
     *            table description
     * @throws DBException
     *             if Exception in DB
     */
    public void initDBServer(Properties serverProperties, File sqlScriptFile,
            DatabaseSchemaDescription schema) throws DBException {
        // Must run before any other DBAccess-backed method; until then getDBServer returns null
        // and reInitCache would fail on it.
        DBAccess.getInstance().initDBServer(serverProperties, sqlScriptFile,
                schema);
    }

    /**
     * Reloads the cache from the data base.
     * 
     * @throws DBException
     *             if could not be reloaded
     */
    public void reInitCache() throws DBException {
        // Dereferences the server directly, so calling this before initDBServer throws a
        // NullPointerException rather than a DBException.
        DBAccess.getInstance().getDBServer().reInitCache();
    }
    
    @Override
    public CachedDatabase getDBServer() {
        // Returns null until initDBServer has been called.
        return DBAccess.getInstance().getDBServer();
    }

    /**
     * Authenticates a user or throw a LoginFailedException. If login was
     * successful a sessionData object is returned which is needed by multiple
     * access to server-objects.
     * 
     * @param sUserName user name
     * @param sPassword password
     * @return valid sessionData object if user was authenticated
     * @throws LoginFailedException if login failed
     */
    @Override
    public SessionData loginUser(String sUserName, String sPassword)
            throws LoginFailedException {
        // Delegates with admin set to false, so any authenticated user gets a session regardless
        // of administrator rights.
        return loginUser(sUserName, sPassword, false);
    }

    /**
     * Authenticates a user or throw a LoginFailedException. If login was
     * successful a sessionData object is returned which is needed by multiple
     * access to server-objects.
     * 
     * @param sUserName user name
     * @param sPassword password
     * @param admin whether the user has to be an administrator
     * @return valid sessionData object if user was authenticated
     * @throws LoginFailedException if login failed or the user is not
     *             administrator although required
     */
    public synchronized SessionData loginUser(String sUserName, String sPassword,
            boolean admin) throws LoginFailedException {
        // Authentication comes first; if it throws, the stored session is left untouched and no
        // new SessionData is created.
        IUser user = DBAccess.getInstance().authenticateUser(sUserName,
                sPassword);
        // The new session is stored in the field before the ACL is built, because
        // buildAccessControlList reads the user from this field rather than from a parameter.
        sessionData = new SessionData();
        sessionData.setUser(user);
        // The logged-in flag has to be set before building the ACL, since buildAccessControlList
        // rejects a user whose flag is not set.
        user.setHasLoggedIn(Boolean.TRUE);
        try {
            // A DBException while building the ACL is turned into LoginFailedException, so callers
            // see one failure type for every login problem; the original exception is not kept as
            // the cause.
            this.buildAccessControlList();
        } catch (DBException dbex) {
            throw new LoginFailedException("Error in building AccessControlList.");
        }

        // The administrator check needs the ACL, so it has to come after buildAccessControlList.
        // When it fails, the field still holds the new session and the user stays flagged as
        // logged in.
        if (admin && !sessionData.getAccessControlList().isAdministrator())
            throw new LoginFailedException("User is not administrator!");

        return sessionData;
    }

    /**
     * Logs a user out.
     * @param data the session data
     */
    @Override
    public void logoutUser(SessionData data) {
        // A session that is already logged out has a null user, so a second logout does nothing.
        // The data argument itself must not be null.
        if (data.getUser() != null) {
            // Clears the flag on the user object before detaching it, so anything else holding the
            // same IUser also sees it as logged out.
            data.getUser().setHasLoggedIn(new Boolean(false));
            data.setUser(null);
            data.setAccessControlList(null);
        }
    }

    /*
     * Builds an AccessControlList for the logged in user.
     */
    private void buildAccessControlList() throws LoginFailedException,
            DBException {
        AccessControlList acl;

        // Guards against building an ACL without a completed login; loginUser satisfies both
        // conditions just before calling this.
        if (sessionData.getUser() == null || !sessionData.getUser().hasLoggedIn())
            throw new LoginFailedException("First login");

        // The ACL is derived from the user alone, so it reflects permissions as they stand at
        // login and is not rebuilt until the next login.
        acl = new AccessControlList(sessionData.getUser());
        sessionData.setAccessControlList(acl);
    }

    /**
     * Inserts a new user to the database. The password is taken as it is.
     * 
     * @param sUsername
     *            username
     * @param sPassword
     *            password
     * @param defGroupID
     *            ID of defaults group
     * @param memberOfGroups
     *            set of group IDs the user is member of
     * @return
     *            a new DefaultUser
     * @throws DBException
     *             if Exception in Database
     */
    public IUser insertUser(String sUsername, String sPassword,
            Integer defGroupID, Integer[] memberOfGroups) throws DBException {
        // The new ID comes from DBAccess, and the user is also made a member of its default group,
        // even when memberOfGroups is null.
        return DBAccess.getInstance().insertUser(sUsername, sPassword,
                defGroupID, memberOfGroups);
    }

    /**
     * Updates an existing user. If a user was changed successfully a
     * DefaultUser object containing the new values is returned.
     * 
     * @param userID
     *            ID
     * @param sUsername
     *            Username
     * @param sPassword
     *            Password
     * @param defGroupID
     *            Default Group ID
     * @param memberOfGroups
     *            Set of group ids in which the user is member of
     * @return IUser
     * @throws DBException
     *             if DB Exception
     */
    public IUser updateUser(Integer userID, String sUsername, String sPassword,
            Integer defGroupID, Integer[] memberOfGroups) throws DBException {
        // The returned object is built from the arguments, not read back from the database, so it
        // holds exactly what the caller passed, including the password as given.
        IUser user = new DefaultUser(userID, sUsername, sPassword, defGroupID);

        // Group membership is replaced by memberOfGroups plus the default group; DBAccess passes
        // memberOfGroups on without a null check here, unlike insertUser.
        DBAccess.getInstance().updateUser(user, memberOfGroups);
        // Returned only once the update has succeeded; a DBException propagates before this line.
        return user;

    }

    /** 
     * Updates the password of an existing user in the database.
     * 
     * @param userId
     *            User identifier
     * @param password
     *            Password
     * @throws DBException
     *             if DB Exception
     */
    @Override
    public void updateUserPassword(Integer userId, String password)
            throws DBException {
        DBAccess.getInstance().updatePassword(userId, password);
    }

    /**
     * Deletes an existing user.
     * 
     * @param userID
     *            ID to identify the user in the database
     * @throws DBException
     *             if DB Exception
     */
    public void deleteUser(Integer userID) throws DBException {
        DBAccess.getInstance().deleteUser(userID);
    }

    /**
     * Search in database for Users for given attributes. A matching result is
     * returned as a JDBCAdatper.
     * 
     * @param sUsername
     *            username
     * @param sDefGroup
     *            default group id
     * @return a JDBCAdatper object
     * @throws DBException
     *             if DB Exception
     */
    public JDBCAdapter searchUsers(String sUsername, String sDefGroup)
            throws DBException {
        return DBAccess.getInstance().searchUsers(sUsername, sDefGroup);
    }

    /**
     * Returns a set with all users in the database.
     * 
     * @return a identifiable set of users
     * @throws DBException
     *             if DB Exception
     */
    public IdentifiableSet<IUser> getUsers() throws DBException {
        return DBAccess.getInstance().getUsers();
    }

    /**
     * Returns the user with the given ID.
     * 
     * @param userID
     *            id
     * @return a IUser object
     * @throws DBException
     *             if DB exception
     */
    public IUser getUser(Integer userID) throws DBException {
        return DBAccess.getInstance().getUser(userID);
    }

    /**
     * Returns a set of ID for all groups a user is member of. If this set is
     * empty, the user does not belong to any group.
     * 
     * @param userID
     *            id
     * @return a List IDs
     * @throws DBException
     *             if DB Exception
     */
    public List<Integer> getUsersGroups(Integer userID) throws DBException {
        return DBAccess.getInstance().getUsersGroups(userID);
    }

    /**
     * Returns all groups in the database in a GroupSet.
     * 
     * @return a GroupSet
     * @throws DBException
     *             if DB Exception
     */
    public GroupSet getGroups() throws DBException {
        return DBAccess.getInstance().getGroups();
    }

    /**
     * Returns all groups in the database that match the given name. An
     * JDBCAdapter is returned, containing all matching groups.
     * 
     * @param sGroupname
     *            group name
     * @return a JDBCAdatper
     * @throws DBException
     *             if DB Exception
     */
    public JDBCAdapter searchGroups(String sGroupname) throws DBException {
        return DBAccess.getInstance().searchGroups(sGroupname);
    }

    /**
     * Returns a group from the database for the given ID.
     * 
     * @param groupID
     *            id
     * @return the group
     * @throws DBException
     *             if DB Exception
     */
    public IIdentifiable getGroup(Integer groupID)
            throws DBException {
        return DBAccess.getInstance().getGroup(groupID);
    }

    /**
     * Inserts a group into the database.
     * 
     * @param sGroupname
     *            group name
     * @return a INamedIdentifiable object
     * @throws DBException
     *             if DB Exception
     */
    public INamedIdentifiable insertGroup(String sGroupname)
            throws DBException {
        return DBAccess.getInstance().insertGroup(sGroupname);
    }

    /**
     * Updates a group in the database.
     * 
     * @param groupID
     *            group id
     * @param sGroupname
     *            group name
     * @return a INamedIdentifiable object
     * @throws DBException
     *             if DB Exception
     */
    public IIdentifiable updateGroup(Integer groupID, String sGroupname)
            throws DBException {
        // As with updateUser, the returned group is built from the arguments and not reloaded from
        // the database.
        INamedIdentifiable g = new DefaultGroup(groupID, sGroupname);

        DBAccess.getInstance().updateGroup(g);
        return g;
    }

    /**
     * Deletes a group from the database for a given ID.
     * 
     * @param groupID
     *            group id to delete
     * @throws DBException
     *             if DB Exception
     */
    public void deleteGroup(Integer groupID) throws DBException {
        DBAccess.getInstance().deleteGroup(groupID);
    }

    /**
     * Returns all permissions in the database as a set.
     * 
     * @return a Permission set
     * @throws DBException
     *             if DB Exception
     */
    public PermissionSet getPermissions() throws DBException {
        return DBAccess.getInstance().getPermissions();
    }

    /**
     * Returns all permissions in the database that match the given name.
     * A JDBCAdapter is returned, containing all matching permissions.
     * 
     * @param sPermissionname
     *            permission name to search for
     * @return a JDBCAdatper takten from DB
     * @throws DBException
     *             if DB Exception
     */
    public JDBCAdapter searchPermissions(String sPermissionname)
            throws DBException {
        return DBAccess.getInstance().searchPermissions(sPermissionname);
    }

    /**
     * Returns a permission from the database for the given ID.
     * @param permissionID id 
     * @return a IPermission object
     * @throws DBException if Exception in DB
     */
    public IPermission getPermission(Integer permissionID) throws DBException {
        return DBAccess.getInstance().getPermission(permissionID);
    }

    /**
     * Inserts a permission into the database.
     * @param sPermissionname name of a permission 
     * @return a IPermission object
     * @throws DBException if Exception in DB
     */
    public IPermission insertPermission(String sPermissionname)
            throws DBException {
        return DBAccess.getInstance().insertPermission(sPermissionname);

    }

    /**
     * Updates a permission in the database.
     * @param permissionID id
     * @param sPermissionname name of a permission
     * @return a IPermission object
     * @throws DBException if Exception in DB
     */
    public IPermission updatePermission(Integer permissionID,
            String sPermissionname) throws DBException {
        // The returned permission mirrors the arguments, not the stored row.
        IPermission g = new DefaultPermission(permissionID, sPermissionname);

        DBAccess.getInstance().updatePermission(g);
        return g;
    }

    /**
     * Deletes a permission from the database for a given ID.
     * @param permissionID id
     * @throws DBException if Exception in DB
     */
    public void deletePermission(Integer permissionID) throws DBException {
        DBAccess.getInstance().deletePermission(permissionID);
    }

    /**
     * Returns all objects from the database as a set.
     * @return a ObjectSet
     * @throws DBException if Exception in DB
     */
    public ObjectSet getObjects() throws DBException {
        return DBAccess.getInstance().getObjects();
    }

    /**
     * Returns all types of objects from the database as a set.
     * @return a ObjectTypeSet object
     * @throws DBException if Exception in DB
     */
    public ObjectTypeSet getObjectTypes() throws DBException {
        return DBAccess.getInstance().getObjectTypes();
    }
    
    /**
     * Returns all objects from the database that match the given criteria.
     * A JDBCAdapter is returned, containing all matching objects.
     * @param name name of the object
     * @param data data of the object
     * @param typeId type of an object
     * @param ownerId owner of an object
     * @param ownergroupId owner´s group
     * @param parentId parent
     * @return a JDBCAdatper
     * @throws DBException if Exception in DB
     */
    public JDBCAdapter searchObjects(String name,
            String data,
            String typeId,
            String ownerId,
            String ownergroupId,
            String parentId)
            throws DBException {
        return DBAccess.getInstance().searchObjects(name, data, typeId, ownerId, ownergroupId, parentId);

    }

    /**
     * Returns all objecttypes in the database that match the given name.
     * A JDBCAdapter is returned, containing all matching objecttypes.
     * @param sObjTypename name of the object type
     * @return a JDBCAdatper
     * @throws DBException if Exception in DB
     */
    public JDBCAdapter searchObjectTypes(String sObjTypename)
            throws DBException {
        return DBAccess.getInstance().searchObjectTypes(sObjTypename);
    }

    /**
     * Returns an object from the database for the given ID.
     * @param objID id
     * @return an IObject object
     * @throws DBException if Exception in DB
     */
    @Override
    public IObject getObject(Integer objID) throws DBException {
        return DBAccess.getInstance().getObject(objID);
    }

    /**
     * Returns an object type from the database for the given ID.
     * @param objID id
     * @return an IObjectType object
     * @throws DBException if Exception in DB
     */
    public IObjectType getObjectType(Integer objID) throws DBException {
        return DBAccess.getInstance().getObjectType(objID);
    }

    /**
     * Inserts an object into the database. 
     * @param name name of the object
     * @param data data of the object
     * @param typeId type-id
     * @param ownerId owner-id
     * @param ownergroupId owner´s group-id
     * @param parentId parent-id
     * @return an IObject object
     * @throws DBException if Exception in DB
     */
    @Override
    public IObject insertObject(String name, String data, Integer typeId, Integer ownerId,
            Integer ownergroupId, Integer parentId) throws DBException {
        // Built without an ID; DBAccess.insertObject assigns the next object ID to this same
        // instance before storing it.
        IObject obj = new DefaultObject(name, data, typeId, ownerId, 
                                        ownergroupId, parentId);
        return DBAccess.getInstance().insertObject(obj);
    }
    
    /**
     * Inserts an object type into the database. 
     * @param sObjectTypename name of the object type
     * @return an IObjectType object
     * @throws DBException if Exception in DB
     */
    public IObjectType insertObjectType(String sObjectTypename)
            throws DBException {
        return DBAccess.getInstance().insertObjectType(sObjectTypename);
    }

    /**
     * Updates an object in the database.
     * @param objID object-id
     * @param name name of the object
     * @param data data of the object
     * @param typeId type-id
     * @param ownerId owner-id
     * @param ownergroupId owner´s group-id
     * @param parentId parent-id
     * @return an IObject object updated
     * @throws DBException if Exception in DB
     */
    @Override
    public IObject updateObject(Integer objID, String name, String data, Integer typeId, Integer ownerId,
            Integer ownergroupId, Integer parentId) throws DBException {
        // Built with the caller's ID and returned as passed, not re-read after the update.
        IObject o = new DefaultObject(objID, name, data, typeId,
                ownerId, ownergroupId, parentId);
        DBAccess.getInstance().updateObject(o);
        return o;
    }
    
    /**
     * Updates an object type in the database.
     * @param objID Object-id
     * @param sObjectname object type name
     * @return an IObjectType updated
     * @throws DBException if Exception in DB
     */
    public IObjectType updateObjectType(Integer objID,
           String sObjectname) throws DBException {
        // Returned as constructed from the arguments after the update has succeeded.
        IObjectType o = new DefaultObjectType(objID, sObjectname);
        DBAccess.getInstance().updateObjectType(o);
        return o;
    }

    /**
     * Deletes an object from the database for a given ID.
     * @param objID Obj-id
     * @throws DBException if Exception in DB
     */
    @Override
    public void deleteObject(Integer objID) throws DBException {
        DBAccess.getInstance().deleteObject(objID);
    }

    /**
     * Deletes an object type from the database for a given ID.
     * @param objID Objecttype-id
     * @throws DBException if Exception in DB
     */
    public void deleteObjectType(Integer objID) throws DBException {
        DBAccess.getInstance().deleteObjectType(objID);
    }

    /**
     * With an ID of a group all Objects and its permissions that can be accessed
     * by that group are returned as a set of objects.
     * @param groupid group id
     * @return an ObjectSet object
     * @throws DBException if Exception in DB
     */
    @Override
    public ObjectSet getObjPermsByGroupID(Integer groupid) throws DBException {
        return DBAccess.getInstance().getObjPermsByGroupID(groupid);
    }
    
    /**
     * With an ID of a group a list of objects and permissions can be set.
     * @param groupid group id
     * @param objSet Objectset
     * @throws DBException if Exception in DB
     */
    @Override
    public void setObjPermsForGroupID(Integer groupid, ObjectSet objSet) 
            throws DBException {
        DBAccess.getInstance().setObjPermsForGroupID(groupid, objSet);
    }   
    
    /**
     * With an ID of a user all Objects and its permissions that can be accessed
     * by that user are returned as a set of objects.
     * @param userid user id
     * @return an ObjectSet Object
     * @throws DBException if Exception in DB
     */
    @Override
    public ObjectSet getObjPermsByUserID(Integer userid) throws DBException {
        return DBAccess.getInstance().getObjPermsByUserID(userid);
    }
    
    /**
     * With an ID of a user a list of objects and permissions can be set.
     * @param userid user id
     * @param objSet Objectset
     * @throws DBException if Exception in DB
     */
    @Override
    public void setObjPermsForUserID(Integer userid, ObjectSet objSet) 
            throws DBException {
        DBAccess.getInstance().setObjPermsForUserID(userid, objSet);
    } 
}
