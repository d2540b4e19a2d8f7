/*
 * Edit model for user groups. Each table row shows a group name, and entries are loaded and
 * written through the current AuthManipulation. A group is saved only with a non-blank name and
 * deleted only once no user belongs to it.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminGroup;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.security.DefaultGroup;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.INamedIdentifiable;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.tools.auth.data.GroupEditData;

import java.sql.SQLException;

import javax.swing.table.TableModel;

public class AdminGroupModel extends AdminEditModel<GroupEditData> {

  public AdminGroupModel(IAccessManagerModel adminModel) {
    super(adminModel);
    // The superclass constructor leaves no entry to edit, so editNew sets a blank group as
    // editData from the start.
    editNew();
  }

  @Override
  public String[] getColumnNames() {
    return new String[] { "Name" }; //$NON-NLS-1$
  }

  @Override
  public Integer[] getEditDataIDs() {
    return getAuthManipulation().getGroupIDs();
  }

  @Override
  protected Object[] getRow(Integer id) {
    // The single Name column shows the group's name.
    INamedIdentifiable group = adminModel.getAuthManipulation().getGroup(id).getGroup();
    return new Object[] { group.getName() };
  }

  @Override
  protected GroupEditData getEditData(Integer id) throws AuthException {
    AdminGroup group = getAuthManipulation().getGroup(id);
    return new GroupEditData(group, getAuthManipulation().getGroupData(group));
  }

  @Override
  public GroupEditData createUserEditData() {
    // A new group has a null id and name and an empty object set; the manipulation creates its
    // group data.
    AdminGroup group = new AdminGroup(new DefaultGroup(null, null), new AdminObjectPerms(new ObjectSet()));
    return new GroupEditData(group, adminModel.getAuthManipulation().createGroupData(group));
  }

  @Override
  protected void checkInsertData(GroupEditData editData) throws AuthException {
    checkGroup(getGroup(editData));
  }

  private IGroup getGroup(GroupEditData editData) {
    return editData.getAdminGroup().getGroup();
  }

  private void checkGroup(INamedIdentifiable group) throws CheckException {
    // A null or whitespace-only name raises a CheckException asking for a name; insert and update
    // share this check.
    if (StringUtilities.isNullOrTrimmedEmpty(group.getName())) {
      throw new CheckException("Es muß ein Name angegeben werden"); //$NON-NLS-1$
    }
  }

  @Override
  protected void checkUpdateData(GroupEditData editData) throws AuthException {
    checkGroup(getGroup(editData));
  }

  @Override
  protected void checkDelete(GroupEditData editData) throws AuthException {
    try {
      // Any USERSGROUPS row for this group's id blocks the delete; a database error becomes a
      // CheckException carrying its message.
      TableModel tm = getAuthManipulation().getAuthFacade().getDBServer().executeQuery(
          "SELECT DISTINCT USERSGROUPS.USERID FROM USERSGROUPS WHERE USERSGROUPS.GROUPID = " + getGroup(editData).getId()); //$NON-NLS-1$
      if (tm.getRowCount() > 0) {
        throw new CheckException("Es gibt noch Benutzer, die dieser Gruppe angehören"); //$NON-NLS-1$
      }
    } catch (SQLException e) {
      throw new CheckException("SQLException: " + e.getMessage()); //$NON-NLS-1$
    }
  }

  @Override
  protected Integer insertEditData(GroupEditData editData) throws AuthException {
    // insert group
    getAuthManipulation().insertGroup(editData.getAdminGroup());
    // The returned id is whatever the group object carries after insertGroup; saveNew uses it for
    // the new row.
    return getGroup(editData).getId();
  }

  @Override
  protected void updateEditData(GroupEditData editData) throws AuthException {
    // Update writes both the group and its data, while insert passes only the group.
    getAuthManipulation().updateGroup(editData.getAdminGroup(), editData.getGroupData());
  }

  @Override
  protected void delete(GroupEditData editData) throws AuthException {
    getAuthManipulation().deleteGroup(editData.getAdminGroup());
  }
}
