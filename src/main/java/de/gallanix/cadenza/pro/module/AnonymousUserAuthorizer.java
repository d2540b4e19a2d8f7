/*
 * Implements the user-authorization step without any dialog by always asking the authorization
 * manager for an anonymous session.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.authorization.IUserAuthorizer;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;

import java.awt.Component;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.cadenza.client.authorization.IAuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;

public class AnonymousUserAuthorizer implements IUserAuthorizer {

  @Override
  public ICadenzaSession authorizeUser(Component parent, IAuthorizationManager userAuthorization,
      ISplashScreenDisabler disabler) throws LoginFailedException {

    // The parent component and splash disabler are unused, and a LoginFailedException from the
    // manager propagates unchanged to the caller.
    return userAuthorization.loginAnonymous();
  }
}
