/*
 * Gives access to an IUserData object describing a user.
 */
package de.gallanix.cadenza.core.usermanagement;

public interface IUserDataProvider {

	public IUserData getUserData();

}
