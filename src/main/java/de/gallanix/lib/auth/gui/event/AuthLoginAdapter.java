/*
 * No-op implementation of AuthLoginListener; subclasses override only the callbacks they need.
 */
package de.gallanix.lib.auth.gui.event;

public class AuthLoginAdapter implements AuthLoginListener {

  public void userLogin() {
  }

  public void userLoginFailed() {
  }

  public void userLoginCancelled() {
  }

}
