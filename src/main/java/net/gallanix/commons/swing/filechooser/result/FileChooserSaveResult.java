/*
 * Outcome of a save dialog in which a null file means cancellation, so isCanceled and
 * getSelectedFile always agree.
 */
package net.gallanix.commons.swing.filechooser.result;

import java.io.File;

public class FileChooserSaveResult implements IFileChooserSaveResult {

  private final File selectedFile;

  /** @param selectedFile null for a canceled chooser */
  public FileChooserSaveResult(File selectedFile) {
    this.selectedFile = selectedFile;
  }

  @Override
  public boolean isCanceled() {
    // Derived from the file alone; no separate flag is kept.
    return selectedFile == null;
  }

  @Override
  public File getSelectedFile() {
    return selectedFile;
  }
}
