/*
 * Editable pair of an admin user and its user data, cloned and compared as one value.
 */
package de.gallanix.tools.auth.data;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.basics.IPublicCloneable;

public class UserEditData implements IPublicCloneable {
  
  private final AdminUser user;
  private final CadenzaUserData userData;
  
  public UserEditData(AdminUser user, CadenzaUserData userData) {
    this.user = user;
    this.userData = userData;
  }
  
  public AdminUser getUser() {
    return user;
  }
  
  public CadenzaUserData getUserData() {
    return userData;
  }

  @Override
  public UserEditData clone() {
    // Clones both parts, so both must be non-null; the return type is UserEditData rather than
    // Object, so callers need no cast.
    return new UserEditData(user.clone(), (CadenzaUserData) userData.clone());
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof UserEditData)) {
      return false;
    }
    UserEditData ued = (UserEditData) o;
    // A null user matches only a null user; the data are checked by the same rule.
    if(user == null && ued.getUser() != null || user != null && !user.equals(ued.getUser())) {
      return false;
    }
    return userData == null && ued.getUserData() == null || userData != null && userData.equals(ued.getUserData());
  }
  
  @Override
  public String toString() {
    // Joins both strings with no separator.
    return user.toString() + userData.toString();
  }
}
