/*
 * Save configuration limited to GIF files, with a caller-supplied title. The same GIF extension
 * filter is both the only choosable filter and the default.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class GifFileChooserSaveConfiguration extends AbstractOldFileChooserConfiguration {

  private final String title;

  /**
   * The implicit super() turns the accept-all filter off and bookmarks on.
   */
  public GifFileChooserSaveConfiguration(String title) {
    this.title = title;
  }

  @Override
  public FileFilter[] getChoosableFileFilters() {
    // Each call builds a new one-element array around the shared filter constant.
    return new FileFilter[] { ExtensionFileFilter.GIF_FILE_FILTER };
  }

  @Override
  public FileFilter getDefaultFileFilter() {
    return ExtensionFileFilter.GIF_FILE_FILTER;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getFileChooserType() {
    return JFileChooser.SAVE_DIALOG;
  }

  /**
   * The extension is given without a leading dot.
   */
  public String getDefaultExtension() {
    return "gif"; //$NON-NLS-1$
  }
}
