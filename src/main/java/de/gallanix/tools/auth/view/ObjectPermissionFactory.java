/*
 * Builds one table row per object known to the access manager, keyed by object id. Each row holds
 * id, the object itself, its name, its type and its data, followed by one default permission value
 * per permission, taken from the provider.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.UserManagementPermission;
import de.gallanix.tools.auth.model.IAccessManagerModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import de.gallanix.lib.auth.security.IObject;
import net.gallanix.commons.core.provider.IProvider;

public class ObjectPermissionFactory <T> {
  
  /**
   * Supplies the initial value of each permission cell. It is called once per cell, so a provider
   * that returns fresh instances gives each cell its own object.
   */
  private final IProvider<T> provider;

  public ObjectPermissionFactory(IProvider<T> defaultValueProvider) {
    provider = defaultValueProvider;
  }
  
  public Map<Integer,Vector<Object>> createObjectPermissions(IAccessManagerModel adminModel) {
    Map<Integer, Vector<Object>> objectPerms = new HashMap<Integer, Vector<Object>>();
    for (Integer id : adminModel.getAuthManipulation().getObjectIDs()) {
      IObject object = adminModel.getAuthManipulation().getObject(id);
      Vector<Object> rowData = new Vector<Object>();
      // Five cells come before the permissions (id at index 0, then four more). Permission cells
      // therefore start at index 5, matching FIRST_PERMISSION_COLUMN.
      rowData.add(object.getId());
      rowData.add(object);
      rowData.add(object.getName());
      rowData.add(adminModel.getAuthManipulation().getObjectType(object.getTypeId()));
      rowData.add(object.getData());
      // Only the number of permissions matters here; for example, three permissions append three
      // default cells.
      for (@SuppressWarnings("unused") UserManagementPermission perm : adminModel.getAuthManipulation().getPermissions()) {
        rowData.add(provider.getObject());
      }
      objectPerms.put(object.getId(), rowData);
    }
    return objectPerms;
  }


}
