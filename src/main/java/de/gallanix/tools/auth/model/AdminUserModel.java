/*
 * Edits administrator user accounts in a table whose rows each show a user's name and the name of
 * that user's default group. The base edit model drives the flow: row IDs come from
 * getEditDataIDs, each row from getRow, and an edited record from getEditData as a UserEditData
 * pairing the AdminUser with its user data. Inserts and updates pass through checkInsertData or
 * checkUpdateData before insertEditData or updateEditData. Every read and write goes through the
 * shared AuthManipulation of the access manager model.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminObjectPerms;
import de.gallanix.cadenza.core.usermanagement.authorization.data.AdminUser;
import de.gallanix.cadenza.core.usermanagement.userdata.CadenzaUserData;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.security.IGroup;
import de.gallanix.lib.auth.security.ObjectSet;
import de.gallanix.lib.auth.user.DefaultUser;
import de.gallanix.lib.auth.user.IUser;
import de.gallanix.tools.auth.data.UserEditData;

import java.util.ArrayList;
import java.util.List;

public class AdminUserModel extends AdminEditModel<UserEditData> implements IAdminUserModel {

  public AdminUserModel(IAccessManagerModel adminModel) {
    super(adminModel);
    // Runs only after super(adminModel), so the base model already holds adminModel when editNew
    // starts.
    editNew();
  }

  @Override
  public String[] getColumnNames() {
    return new String[]{"Name", "Default-Gruppe"};
  }

  @Override
  public Integer[] getEditDataIDs() {
    return adminModel.getAuthManipulation().getUserIDs();
  }

  @Override
  protected Object[] getRow(Integer id) {
    // The group lookup below uses the user's default group ID, so each listed user's default group
    // must resolve to an existing group.
    IUser user = getAuthManipulation().getUser(id).getUser();
    // Values are in the same order as getColumnNames: name first, then default group name.
    return new Object[]{
      user.getName(),
      adminModel.getAuthManipulation().getGroup(user.getDefaultGroupId())
          .getGroup().getName()
    };
  }

  @Override
  protected UserEditData getEditData(Integer id) throws AuthException {
    AdminUser user = getAuthManipulation().getUser(id);
    // User data is loaded separately from the AdminUser and bundled with it, so later checks and
    // saves receive both together.
    CadenzaUserData userData = getAuthManipulation().getUserData(user);
    return new UserEditData(user, userData);
  }

  /**
   * A new user gets the public group as default group and is also a member of it, so the default
   * group is always among the user's groups.
   */
  @Override
  public UserEditData createUserEditData() {
    List<Integer> groups = new ArrayList<>();
    groups.add(Integer.valueOf(IGroup.PUBLIC_GROUP_ID));
    // The owning user's fields other than the default group ID are left null, and the object
    // permissions start from an empty ObjectSet.
    AdminUser user = new AdminUser(
        new DefaultUser(null, null, null, IGroup.PUBLIC_GROUP_ID),
        groups,
        new AdminObjectPerms(new ObjectSet()));
    return new UserEditData(user,
        adminModel.getAuthManipulation().createUserData(user));
  }

  @Override
  protected void checkInsertData(UserEditData editData) throws AuthException {
    getAuthManipulation().checkInsertUser(
        editData.getUser(), editData.getUserData());
  }

  @Override
  protected void checkUpdateData(UserEditData data) throws AuthException {
    getAuthManipulation().checkUpdateUser(data.getUser(), data.getUserData());
  }

  @Override
  protected void checkDelete(UserEditData editData) {
  }

  @Override
  protected Integer insertEditData(UserEditData data) throws AuthException {
    AdminUser user = data.getUser();
    getAuthManipulation().insertUser(user, data.getUserData());
    // The ID is read after insertUser returns, so it reflects the user object's state once
    // insertion has run.
    return user.getUser().getId();
  }

  @Override
  protected void updateEditData(UserEditData editData) throws AuthException {
    AdminUser user = editData.getUser();
    getAuthManipulation().updateUser(user, editData.getUserData());
  }

  @Override
  protected void delete(UserEditData editData) throws AuthException {
    getAuthManipulation().deleteUser(editData.getUser());
  }
}
