/*
 * Result of a save dialog: either the chosen file or a cancellation.
 */
package net.gallanix.commons.swing.filechooser.result;

import java.io.File;

public interface IFileChooserSaveResult {

  public boolean isCanceled();

  /** Null if canceled. */
  public File getSelectedFile();
}
