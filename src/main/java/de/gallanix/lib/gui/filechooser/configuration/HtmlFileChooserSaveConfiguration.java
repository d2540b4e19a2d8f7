/*
 * Save configuration limited to HTML files, with a caller-supplied title and no accessory
 * component. One HTML extension filter serves as both the only choosable filter and the default.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class HtmlFileChooserSaveConfiguration extends AbstractOldFileChooserConfiguration {

  private final String title;
  private final boolean hasShortCuts;

  /**
   * The shortcut flag defaults to true.
   */
  public HtmlFileChooserSaveConfiguration(String title) {
    this(title, true);
  }

  /**
   * Only this class's hasShortCuts field receives the flag. The superclass is built with its
   * no-argument constructor, so its own bookmark flag, which setAccessory uses, is true and
   * accept-all is false.
   */
  public HtmlFileChooserSaveConfiguration(String title, boolean hasShortcuts) {
    this.title = title;
    hasShortCuts = hasShortcuts;
  }

  @Override
  public JComponent getAccessory() {
    return null;
  }

  @Override
  public FileFilter[] getChoosableFileFilters() {
    return new FileFilter[] { ExtensionFileFilter.HTML_FILE_FILTER };
  }

  @Override
  public FileFilter getDefaultFileFilter() {
    return ExtensionFileFilter.HTML_FILE_FILTER;
  }

  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Reports the flag given to the constructor, which is true by default.
   */
  public boolean hasBookMarks() {
    return hasShortCuts;
  }

  @Override
  public int getFileChooserType() {
    return JFileChooser.SAVE_DIALOG;
  }

  public String getDefaultExtension() {
    return "html"; //$NON-NLS-1$
  }
}
