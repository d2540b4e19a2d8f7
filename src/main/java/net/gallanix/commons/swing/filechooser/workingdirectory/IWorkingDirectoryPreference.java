package net.gallanix.commons.swing.filechooser.workingdirectory;

import java.io.File;

/** The folder a file chooser starts in; set to the folder of the last chosen file. */
public interface IWorkingDirectoryPreference {

  public File getWorkingDirectory();

  /**
   * Null means no remembered folder, and the chooser keeps its own.
   */
  public void setWorkingDirectory(File workingDirectory);
}
