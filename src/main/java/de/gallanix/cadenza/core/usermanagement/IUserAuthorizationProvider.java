/*
 * Supplies the authorization data of the current user when asked.
 */
package de.gallanix.cadenza.core.usermanagement;

public interface IUserAuthorizationProvider {

  IUserAuthorization getUserData();
}
