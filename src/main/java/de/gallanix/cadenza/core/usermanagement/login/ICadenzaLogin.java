package de.gallanix.cadenza.core.usermanagement.login;

import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.lib.auth.security.LoginFailedException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * An ICadenzaLogin implementation provides methods to identify and log in a given user and arrange any data necessary for the
 * user.
 */
public interface ICadenzaLogin extends Remote {

	/**
	 * Logs in a user based on user name and password.
	 * 
	 * @param userName User name of the user who wants to log in.
	 * @param userPassword Password of the user who wants to log in.
	 * @return The user data for the client, usable for configuring it upon successful login.
	 * @throws LoginFailedException Wrong password, or user does not exist.
	 * @throws RemoteException If the remote call fails.
	 * @throws LicenseException A valid license cannot be obtained for the login.
	 */
	public IUserData login(String userName, String userPassword) throws LoginFailedException, RemoteException, LicenseException;
	
	/**
	 * Logs in anonymously. Implementations may refuse this by throwing a login exception, so callers
	 * should be able to handle that case.
	 * 
	 * @return user data for an anonymous login.
	 */
	public IUserData loginAnonymous() throws LoginFailedException, RemoteException, LicenseException;

	/**
	 * Logs out the user with the given id.
	 * @param userId Id of the user to log out.
	 * @throws RemoteException If the remote call fails.
	 */
	public void logout(int userId) throws RemoteException;

}
