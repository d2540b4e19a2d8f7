/*
 * Swing file-chooser filter that accepts directories only, so plain files are hidden; its
 * description label is fixed.
 */
package de.gallanix.cadenza.preference.manager.module;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DirectoryFileFilter extends FileFilter {

  @Override
  public String getDescription() {
    return "Verzeichnisse"; //$NON-NLS-1$
  }

  @Override
  public boolean accept(File f) {
    return f.isDirectory();
  }
}
