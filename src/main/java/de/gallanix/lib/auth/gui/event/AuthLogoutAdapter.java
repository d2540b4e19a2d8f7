/*
 * No-op implementation of AuthLogoutListener; subclasses override only the callbacks they need.
 */
package de.gallanix.lib.auth.gui.event;

public class AuthLogoutAdapter implements AuthLogoutListener {

  public void userLogout(AuthLogoutEvent e) {
  }

  public void userLogoutCancelled(AuthLogoutEvent e) {
  }

}
