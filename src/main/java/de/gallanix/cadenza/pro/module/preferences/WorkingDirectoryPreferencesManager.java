/*
 * Stores the file chooser's working directory as an absolute path string under one key and
 * rebuilds a File from it on read, without checking that the directory still exists.
 */
package de.gallanix.cadenza.pro.module.preferences;

import java.io.File;

import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public class WorkingDirectoryPreferencesManager extends AbstractCadenzaPreferencesManager
    implements
      IWorkingDirectoryPreference {

  private final static String KEY_WORKING_DIRECTORY_NAME = "workingDirectoryName";

  public WorkingDirectoryPreferencesManager(ICadenzaPreferences preferences) {
    super(preferences);
  }

  @Override
  public File getWorkingDirectory() {
    final String directoryName = getPreferences().getString(KEY_WORKING_DIRECTORY_NAME);
    return directoryName == null ? null : new File(directoryName);
  }

  @Override
  public void setWorkingDirectory(File directory) {
    if (directory == null) {
      // A null value with a null default makes putString remove the key, so the next
      // getWorkingDirectory returns null.
      getPreferences().putString(KEY_WORKING_DIRECTORY_NAME, null, null);
    }
    else {
      getPreferences().putString(KEY_WORKING_DIRECTORY_NAME, directory.getAbsolutePath(), null);
    }
    getPreferences().flush();
  }
}
