/*
 * Credentials for a login, which may be anonymous instead.
 */
package de.gallanix.lib.service;

public interface IAuthorization {
  public String getUserName();

  public String getPassword();

  public boolean isAnonymous();
}
