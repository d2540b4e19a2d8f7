package de.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.pro.usermanagement.login.LoginDialog;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.cadenza.client.authorization.IAuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;

/**
 * Default Authorization for Cadenza. Shows a dialog for the user to login and returns the session
 * of the logged-in user.
 * 
 */
public class DefaultCadenzaUserAuthorizer implements IUserAuthorizer {

  private final Action additionalAction;

  /**
   * @param additionalAction
   *          additional Action offered in the login dialog, may be null.
   */
  public DefaultCadenzaUserAuthorizer(Action additionalAction) {
    this.additionalAction = additionalAction;
  }

  @Override
  public ICadenzaSession authorizeUser(
      Component parent,
      IAuthorizationManager userAuthorization,
      ISplashScreenDisabler disabler) {
    // The model counts failed attempts and holds the session once a login succeeds.
    LoginModel model = new LoginModel(userAuthorization);
    // The dialog blocks until the user finishes, so the session can be read right after it.
    new LoginDialog(parent, model, additionalAction, disabler).show();
    // Null if the user cancelled or every attempt failed.
    return model.getCadenzaSession();
  }
}
