/*
 * Answers permission checks for a single object type from a map of item id to permission set,
 * taken from the user's authorization when the object is constructed.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

import java.util.Map;
import java.util.Set;

/** Returns the permissions of a single object type out the user's permission map.
 * 
 */
public class UserObjectTypePermissions extends AbstractObjectPermissions {

  private final Map<String, Set<UserManagementPermission>> objectPerms; 
  
  public UserObjectTypePermissions(CadenzaUserAuthorization userAuth, String objectType) {
    this.objectPerms = userAuth.getObjectPerms(objectType);
  }
  
  @Override
  public boolean hasPermission(String itemId, UserManagementPermission permission) {
    Set<UserManagementPermission> permSet = objectPerms.get(itemId);
    // An item missing from the map is denied rather than raising an error. For example, an item id
    // that has no entry returns false for every permission.
    if (permSet == null) {
      return false;
    }
    return permSet.contains(permission);
  }

}
