/*
 * Contract for changing the edited user's password, given a parent component for the UI.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.tools.auth.data.UserEditData;

import java.awt.Component;

public interface IPasswordChanger {

  public void changePassword(final UserEditData userEditData, Component parentComponent);

}
