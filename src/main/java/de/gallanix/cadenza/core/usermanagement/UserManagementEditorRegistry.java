package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.usermanagement.authorization.IGroupEditor;
import de.gallanix.cadenza.core.usermanagement.authorization.IUserEditor;

/** Holds the user and group editor for user management. */
public class UserManagementEditorRegistry {

  /**
   * Both editors are set by the platform when it creates its user management data.
   */
  private IUserEditor userEditor;
  private IGroupEditor groupEditor;

  public UserManagementEditorRegistry() {
  }

  public IUserEditor getUserEditor() {
    return userEditor;
  }

  public void setUserEditor(IUserEditor userEditor) {
    this.userEditor = userEditor;
  }

  public IGroupEditor getGroupEditor() {
    return groupEditor;
  }

  public void setGroupEditor(IGroupEditor groupEditor) {
    this.groupEditor = groupEditor;
  }

}
