package de.gallanix.cadenza.core.usermanagement;

/**
 * {@link LoginLostException} is thrown if the user's login has lost its
 * validity.
 */
public class LoginLostException extends AuthorizationException {

	/**
	 * Signals that the user's login has lost its validity.
	 */
	public LoginLostException(String message) {
		super(message);
	}

}
