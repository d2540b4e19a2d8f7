/*
 * Immutable holder of one IUser, handed to AuthLogoutListener callbacks; the reference never
 * changes after construction.
 */
package de.gallanix.lib.auth.gui.event;

import de.gallanix.lib.auth.user.IUser;

public final class AuthLogoutEvent {

  private final IUser user;

  public AuthLogoutEvent(IUser user) {
    this.user = user;
  }
  
  public IUser getUser() {
    return user;
  }

}
