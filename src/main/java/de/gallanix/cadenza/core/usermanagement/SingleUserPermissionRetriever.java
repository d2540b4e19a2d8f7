/*
 * Grants everything: getPermissions returns one shared object that answers true for every item and
 * permission, whatever the object type.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

/** 
 * Used if no user management is performed.
 */
public class SingleUserPermissionRetriever implements IObjectPermissionRetriever {

  /**
   * Being stateless, a single static instance serves all callers.
   */
  private final static IObjectPermissions objectPerms = new AbstractObjectPermissions() {
    @Override
    public boolean hasPermission(String itemId, UserManagementPermission permission) {
      return true;
    }
  };
  
  @Override
  public IObjectPermissions getPermissions(String objectType) {
    return objectPerms;
  }
  
  @Override
  public boolean isUserManagementActive() {
    return false;
  }
  
}
