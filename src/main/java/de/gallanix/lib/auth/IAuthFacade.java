package de.gallanix.lib.auth;

import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.db.cache.ICachedDatabase;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.session.SessionData;

/**
 * Facade for simplified access to D-Auth. It hides the object creation
 * stuff and reduces dependencies between D-Auth classes. After a session is
 * created during loginUser this session can be used to check object
 * permissions and so on. Due to the fact that this facade hides the
 * data-object creation all communication is done with IDs.
 *  
 */
public interface IAuthFacade {

    /**
     * Returns the database server if initialized.
     * 
     * @return the DB server
     */
    public ICachedDatabase getDBServer();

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
    public SessionData loginUser(String sUserName, String sPassword)
            throws LoginFailedException;

    /**
     * Logs a user out.
     * @param data the session data
     */
    public void logoutUser(SessionData data);


    /**
     * Returns the object with the given ID.
     * 
     * @param objID object-id
     * @return object IObject interface
     * @throws DBException if DB Exception
     */
    public IObject getObject(Integer objID) throws DBException;

    /**
     * Deletes an existing object.
     * 
     * @param objID object-id
     * @throws DBException if DB Exception 
     */
    public void deleteObject(Integer objID) throws DBException;

    /**
     * With an ID of a group all Objects and its permissions that can be accessed
     * by that group are returned as a set of objects.
     * @param groupid group-id
     * @return a object set
     * @throws DBException if DB Exception
     */
    public ObjectSet getObjPermsByGroupID(Integer groupid) throws DBException;
    
    /**
     * With an ID of a user all Objects and its permissions that can be accessed
     * by that user are returned as a set of objects.
     * @param userid user-id
     * @return a object set containing all object
     * @throws DBException if DB Exception
     */
    public ObjectSet getObjPermsByUserID(Integer userid) throws DBException;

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
    public void updateUserPassword(Integer userId, String password)
            throws DBException;

    /**
     * Inserts a new object to the database.
     * 
     * @param name object name
     * @param data object data
     * @param typeId object type id
     * @param ownerId object owner id
     * @param ownergroupId object group id
     * @param parentId object parent id
     * @return the inserted object
     * @throws DBException if DB Exception
     */
    public IObject insertObject(String name, String data, Integer typeId,
            Integer ownerId, Integer ownergroupId, Integer parentId)
            throws DBException;

    /**
     * With an ID of a group a list of objects and permissions can be set.
     * @param groupid group to set the permissions
     * @param objSet object set
     * @throws DBException if DB Exception
     */
    public void setObjPermsForGroupID(Integer groupid, ObjectSet objSet)
            throws DBException;

    /**
     * With an ID of a user a list of objects and permissions can be set.
     * @param userid user for the permission set
     * @param objSet object set
     * @throws DBException if DB exception
     */
    public void setObjPermsForUserID(Integer userid, ObjectSet objSet)
            throws DBException;

    /**
     * Updates an existing Object.
     * 
     * @param objID object-id
     * @param name object name
     * @param data object data
     * @param typeId object type id
     * @param ownerId object owner id
     * @param ownergroupId object group id
     * @param parentId object parent id
     * @return an IObject object
     * @throws DBException if DB Exception
     */
    public IObject updateObject(Integer objID, String name, String data,
            Integer typeId, Integer ownerId, Integer ownergroupId,
            Integer parentId) throws DBException;

}
