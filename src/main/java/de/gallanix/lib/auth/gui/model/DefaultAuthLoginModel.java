/*
 * Tries logins through the facade, keeps the resulting session, and reports success, failure or
 * cancellation through the inherited fire methods; the failure count numTry and its limit
 * maxTryLogin come from the superclass.
 */
package de.gallanix.lib.auth.gui.model;

import de.gallanix.lib.auth.AuthFacade;
import de.gallanix.lib.auth.security.LoginFailedException;
import de.gallanix.lib.auth.session.SessionData;

public class DefaultAuthLoginModel extends AuthLoginModel {
  private AuthFacade authFacade;
  private SessionData sessionData;
  private boolean admin;

  public DefaultAuthLoginModel(AuthFacade authFacade, int maxTryLogin, boolean admin) {
    super(maxTryLogin);
    this.authFacade = authFacade;
    this.admin = admin;
  }

  public SessionData getSessionData() {
    return sessionData;
  }

  public void doLogin(String user, String password) {
    try {
      // sessionData changes only when loginUser returns, so a failed try leaves the earlier
      // session in place.
      sessionData = authFacade.loginUser(user, password, admin);
      fireUserLogin();
    } catch (LoginFailedException e) {
      fireUserLoginFailed();
      numTry++;
      // The check is equality, so with a limit of 3 the third failure fires cancellation once and
      // later failures do not fire it again.
      if (numTry == maxTryLogin) fireUserLoginCancelled();
    }
  }

  public void cancelLogin() {
    fireUserLoginCancelled();
  }
}
