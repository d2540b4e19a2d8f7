package de.gallanix.cadenza.pro.authorization;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.cadenza.client.authorization.IAuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;

/**
 * A Model for Login logic. This class is used to keep the logic for login separate from the GUI in
 * the LoginDialog class. This enable the replacement of the usual GUI with a different (or no) GUI
 * version and offers unit-testable methods.
 * 
 */
public final class LoginModel implements ILoginModel {

  private final IAuthorizationManager userAuthorization;
  /**
   * Counts failed logins only; a successful login does not reset it.
   */
  private int attempts = 0;
  private static final int MAXIMUM_NUMBER_OF_ATTEMPTS = 3;
  private ICadenzaSession session;

  public LoginModel(IAuthorizationManager userAuthorization) {
    this.userAuthorization = userAuthorization;
  }

  /**
   * Any successful login overwrites the stored session and returns true.
   */
  @Override
  public boolean login(String userName, String password) {
    try {
      session = userAuthorization.login(userName, password);
      return true;
    }
    catch (LoginFailedException e) {
      attempts++;
      // The third failure cancels the login process; the equality check means this happens only
      // once.
      if (attempts == MAXIMUM_NUMBER_OF_ATTEMPTS) {
        cancelLogin();
      }
      return false;
    }
  }

  @Override
  public void cancelLogin() {
    userAuthorization.cancelLogin();
  }

  /**
   * Null until a login has succeeded.
   */
  public ICadenzaSession getCadenzaSession() {
    return session;
  }
}
