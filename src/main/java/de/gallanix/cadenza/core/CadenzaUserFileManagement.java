/*
 * Resolves a per-user storage directory and creates new files in it. getUserFolder builds the path
 * from an explicit base folder or the user home property, and createNewUserFile places a cleaned,
 * non-colliding name inside that folder.
 */
package de.gallanix.cadenza.core;

import de.gallanix.lib.io.FileUtilities;

import java.io.File;

public class CadenzaUserFileManagement {

  public static final String USER_HOME_PROPERTY = "user.home";

  private final String installationName;
  private final String userFolderName;

  public CadenzaUserFileManagement(String userFolderName, String installationName) {
    this.userFolderName = userFolderName;
    this.installationName = installationName;
  }

  public File getUserFolder() {
    // A non-null userFolderName replaces the home directory entirely.
    final String homeFolder = userFolderName != null
        ? userFolderName
        : System.getProperty(USER_HOME_PROPERTY);
    File userDirectory = new File(new File(homeFolder), ".cadenza"); //$NON-NLS-1$
    if (installationName != null) {
      userDirectory = new File(userDirectory, installationName);
    }
    // Runs on every lookup, so the folder exists before createNewUserFile writes into it.
    userDirectory.mkdirs();
    return userDirectory;
  }

  public File createNewUserFile(String filePrefix, String fileExtension) {
    final File userFolder = getUserFolder();
    final String name = FileUtilities.cleanFileName(filePrefix);
    // A dot is prepended, so callers pass "txt" rather than ".txt".
    return net.gallanix.commons.core.io.FileUtilities.createNonExistingFile(userFolder, name, "." + fileExtension); //$NON-NLS-1$
  }
}
