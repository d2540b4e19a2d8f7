/*
 * Authorizes a user through the given ICadenzaUserAuthorization, using a parent component for
 * dialogs and a splash screen disabler. Failure surfaces as LoginFailedException.
 */
package de.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;
import de.gallanix.lib.auth.security.LoginFailedException;

import java.awt.Component;

public interface ICadenzaUserAuthorizer {

  public void authorizeUser(
      Component dialogParentComponent,
      ICadenzaUserAuthorization userAuthorization,
      ISplashScreenDisabler splashScreenDisabler) throws LoginFailedException;
}
