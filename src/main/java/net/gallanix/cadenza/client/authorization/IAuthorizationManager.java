/*
 * Login entry points that each yield an ICadenzaSession, plus cancelLogin. AuthorizationManager
 * implements them and wraps remote errors as LoginFailedException.
 */
package net.gallanix.cadenza.client.authorization;

import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.usermanagement.IUserAuthorization;

import de.gallanix.lib.auth.security.LoginFailedException;

public interface IAuthorizationManager {

  ICadenzaSession login(String userName, String password) throws LoginFailedException;
  
  ICadenzaSession loginAnonymous() throws LoginFailedException;
  
  ICadenzaSession loginAnonymous(IDecoratedDataSourceFactory dataSourceFactory, IUserAuthorization userData) throws LoginFailedException;

  void cancelLogin();
}
