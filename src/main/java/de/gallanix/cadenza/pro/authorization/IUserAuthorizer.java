package de.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;

import java.awt.Component;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.cadenza.client.authorization.IAuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;

/**
 * Interface for a class which authorizes a user and returns the session of the user.
 * 
 */
public interface IUserAuthorizer {

  /**
   * Returns the session of the authorized user; implementations may throw LoginFailedException
   * instead of retrying.
   */
  public ICadenzaSession authorizeUser(
      Component parent,
      IAuthorizationManager userAuthorization,
      ISplashScreenDisabler disabler) throws LoginFailedException;

}
