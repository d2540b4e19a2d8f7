/*
 * Gives access to the user's folder and creates new user files; names the standard user.home
 * system property.
 */
package de.gallanix.cadenza.core;

import java.io.File;

public interface IUserFileManagement {

	public static final String USER_HOME_PROPERTY = "user.home";

	public File getUserFolder();

	public File createNewUserFile(String requestedFileName, String fileExtension);

}
