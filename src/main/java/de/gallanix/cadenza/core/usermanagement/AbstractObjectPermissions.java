/*
 * Checks permissions on repository item keys by passing each key's qualified name to the
 * name-based check that subclasses implement.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;

public abstract class AbstractObjectPermissions implements IObjectPermissions {

  @Override
  public final boolean hasPermission(IRepositoryItemKey itemKey, UserManagementPermission permission) {
    return hasPermission(itemKey.getQualifiedName(), permission);
  }
}
