/*
 * Cell value for an object permission that keeps a user-level flag and a group-level flag
 * separately.
 */
package de.gallanix.tools.auth.view;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;

class ObjectPermission {

  private boolean groupPermission;
  private boolean userPermission;

  @Override
  public String toString() {
    return ReflectionToStringBuilder.toString(this);
  }

  public void setGroupPermission(boolean groupPermission) {
    this.groupPermission = groupPermission;
  }

  public void setUserPermission(boolean userPermission) {
    this.userPermission = userPermission;
  }

  /**
   * True when either flag is set. The group flag has no getter, so it only shows through this
   * check.
   */
  public boolean hasAnyPermission() {
    if (!userPermission && !groupPermission) {
      return false;
    }
    return true;
  }

  public boolean hasUserPermission() {
    return userPermission;
  }
}
