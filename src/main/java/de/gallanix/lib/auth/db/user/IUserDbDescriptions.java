package de.gallanix.lib.auth.db.user;

import de.gallanix.lib.auth.user.IUser;
import de.gallanix.lib.server.db.description.DBDeleteDescription;
import de.gallanix.lib.server.db.description.DBInsertDescription;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBUpdateDescription;

/**
 * Interface for user database descriptions
 */
public interface IUserDbDescriptions 
{
    /**
     * Builds a query matching both name and password, passing the password unchanged to the
     * selection, and projecting the password column as well.
     */
    DBQueryDescription getDBQueryUserDescription(String username, String password);
    
    /**
     * Either argument may be null or empty, and each one that is given is matched with LIKE; with
     * neither, every user is selected.
     */
    DBQueryDescription getDBQueryDescription(String username, String defgroup);
    
    /**
     * Selects every user, including the password column.
     */
    DBQueryDescription getDBQueryUsersDescription();
    
    /**
     * Searches for <code>DBQueryDescription</code> with a given user ID.
     * @param id user ID for search
     * @return corresponding <code>DBQueryDescription</code>
     */
    public DBQueryDescription getDBQueryIDDescription(final Integer id);
    
    /**
     * Returns the description for inserting a user.
     * @param user user to save to database. Should have an ID
     * @return corresponding <code>DBInsertDescription</code>
     */
    public DBInsertDescription getDBInsertDescription(final IUser user); 
    
    /**
     * Returns the description for updating a user.
     * @param user user to update in database
     * @return corresponding <code>DBUpdateDescription</code>
     */
    public DBUpdateDescription getDBUpdateDescription(final IUser user); 
    
    /**
     * Delete the user with the id from the database.
     * @param id id of the user which should be deleted
     * @return DBDeleteDescription for deletion
     */
    public DBDeleteDescription getDBDeleteDescription(final Integer id); 
    
    /**
     * Returns a description for updating the password.
     * @param userId the ID of the user for updating
     * @param password the password to set
     */
    DBUpdateDescription getUpdatePasswordDescription(Integer userId, String password);
}
