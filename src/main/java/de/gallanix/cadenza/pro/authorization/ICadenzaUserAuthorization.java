/*
 * Declares the login operations: by username and password, anonymously, or anonymously with a
 * given data source factory and user data. Each login method may throw LoginFailedException.
 */
package de.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.lib.auth.security.LoginFailedException;

public interface ICadenzaUserAuthorization {

  public void login(String username, String password) throws LoginFailedException;

  public void cancelLogin();

  public void loginAnonymous() throws LoginFailedException;

  public void loginAnonymous(
      IDecoratedDataSourceFactory dataSourceFactory,
      IUserData userData) throws LoginFailedException;
}
