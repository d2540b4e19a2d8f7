/*
 * Working-directory holder that lives only in memory. It starts as null and keeps the last value
 * set, including null, without validating it.
 */
package de.gallanix.lib.gui.filechooser.preferences;

import java.io.File;

import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public class DefaultWorkingDirectoryPreference implements IWorkingDirectoryPreference {

  private File workingDirectory = null;

  @Override
  public File getWorkingDirectory() {
    return workingDirectory;
  }

  @Override
  public void setWorkingDirectory(File workingDirectory) {
    this.workingDirectory = workingDirectory;
  }
}
