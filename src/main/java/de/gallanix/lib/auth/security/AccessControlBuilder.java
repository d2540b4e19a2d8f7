package de.gallanix.lib.auth.security;

import de.gallanix.lib.auth.db.DBAccess;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.auth.user.IUser;

/**
 * This class is responsible for building the groups and objects of an
 * <code>AccessControlList</code>.
 */
public class AccessControlBuilder 
{
  private GroupSet     groupSet = null;
  private ObjectSet        objSet = null;
	/**
	 * A <code>GroupSet</code> for the user
   * @param user the user
   * @throws DBException exception on error
	 */
	public GroupSet getGroups(IUser user) throws DBException 
	{
      // Each call rebuilds both sets and replaces those of the previous call.
      build(user);
		return groupSet;
	}
  
	/**
	 * The <code>ObjectSet</code> built by the last call of getGroups
	 */
	public ObjectSet getObjects()
	{
    return objSet;
  }
    
  /**
   * Collects the objects of every group first and the user's own objects last. ObjectSet merges
   * permissions for equal ids, so an object reached through several routes ends with the union of
   * their permissions.
   */
  private void build(IUser user) throws DBException
  {
      // create new ObjectSet
      objSet = new ObjectSet();
      
  // Get all groups user belongs to  
      groupSet = DBAccess.getInstance().getGroupSetByUserID(user.getId());
  
  // get objects for groups

      if (groupSet != null)
      {    
        // A null group set is skipped; the user's own objects are still added.
        INamedIdentifiable[] groups = groupSet.getGroupsArray();
        
        //loop all groups
        for(int i = 0; i < groups.length; i++)
        {
            // get all objects of group
            objSet.add(DBAccess.getInstance().getObjPermsByGroupID(groups[i].getId()));
        }
      }
      
  
  // get objects for user

      objSet.add(DBAccess.getInstance().getObjPermsByUserID(user.getId()));    

  } 
}
