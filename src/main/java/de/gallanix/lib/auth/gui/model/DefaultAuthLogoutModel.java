/*
 * Logs out one session fixed at construction through the facade and notifies listeners, or reports
 * a cancelled logout, both with the session's user.
 */
package de.gallanix.lib.auth.gui.model;

import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.session.SessionData;
import de.gallanix.lib.auth.user.IUser;

public class DefaultAuthLogoutModel extends AuthLogoutModel {
  private AuthFacade authFacade;
  private SessionData sessionData;

  public DefaultAuthLogoutModel(AuthFacade authFacade, SessionData sessionData) {
    this.authFacade = authFacade;
    this.sessionData = sessionData;
  }

  public void doLogout() {
    // The user is read before logoutUser runs, so the event carries the user the session held at
    // the start.
    IUser user = sessionData.getUser();
    authFacade.logoutUser(sessionData);
    fireUserLogout(user);
  }

  public void cancelLogout() {
    fireUserLogoutCancelled(sessionData.getUser());
  }
}
