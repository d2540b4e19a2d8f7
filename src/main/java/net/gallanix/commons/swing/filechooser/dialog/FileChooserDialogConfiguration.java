package net.gallanix.commons.swing.filechooser.dialog;

import javax.swing.JFileChooser;

/** Settings of a file chooser dialog: which entries can be chosen; files by default. */
public class FileChooserDialogConfiguration {

  /**
   * A JFileChooser selection mode constant; the value is not checked here.
   */
  private final int fileSelectionMode;

  public FileChooserDialogConfiguration() {
    this(JFileChooser.FILES_ONLY);
  }

  public FileChooserDialogConfiguration(int fileSelectionMode) {
    this.fileSelectionMode = fileSelectionMode;
  }

  public int getFileSelectionMode() {
    return fileSelectionMode;
  }
}
