/*
 * Result of an open dialog: either the chosen file or a cancellation.
 */
package net.gallanix.commons.swing.filechooser.result;

import java.io.File;

public interface IFileChooserOpenResult {

  public boolean isCanceled();

  /** Null if canceled. */
  public File getSelectedFile();
}
