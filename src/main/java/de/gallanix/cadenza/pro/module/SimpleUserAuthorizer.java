/*
 * Authorizes without asking anything: the parent component and the splash screen disabler go
 * unused, and the authorization is logged in anonymously, so no login dialog appears.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.authorization.ICadenzaUserAuthorization;
import de.gallanix.cadenza.pro.authorization.ICadenzaUserAuthorizer;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;
import de.gallanix.lib.auth.security.LoginFailedException;

import java.awt.Component;

public class SimpleUserAuthorizer implements ICadenzaUserAuthorizer {

  @Override
  public void authorizeUser(
      Component parent,
      ICadenzaUserAuthorization userAuthorization,
      ISplashScreenDisabler disabler) throws LoginFailedException {
    userAuthorization.loginAnonymous();
  }
}
