package de.gallanix.cadenza.pro.usermanagement.login;

import javax.swing.Action;

/**
 * Supplies optional extras for the login dialog.
 */
public interface IAuthLoginDialogConfiguration {
  /**
   * Offers the possibility for showing an additional custom button on the login dialog. Action is
   * allowed to be <code>null</code>
   */
  public Action getAdditionalAction();
}
