/*
 * Deprecated configuration base for the IFileChooserConfiguration interface. It limits selection
 * to files only and installs an accessory through FileChooserUtilities, together with a bookmark
 * flag set at construction.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import de.gallanix.lib.gui.filechooser.FileChooserUtilities;
import de.gallanix.lib.gui.filechooser.IFileChooserConfiguration;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

@Deprecated
public abstract class AbstractOldFileChooserConfiguration implements IFileChooserConfiguration {

  private final boolean acceptAllFileFilter;
  private final boolean hasBookmarks;

  /**
   * The constructors chain: with no arguments, acceptAllFileFilter is false; with one argument,
   * hasBookmarks defaults to true.
   */
  public AbstractOldFileChooserConfiguration() {
    this(false);
  }

  public AbstractOldFileChooserConfiguration(boolean acceptAllFileFilter) {
    this(acceptAllFileFilter, true);
  }

  public AbstractOldFileChooserConfiguration(boolean acceptAllFileFilter, boolean hasBookmarks) {
    this.acceptAllFileFilter = acceptAllFileFilter;
    this.hasBookmarks = hasBookmarks;
  }

  @Override
  public boolean acceptAllFileFilter() {
    return acceptAllFileFilter;
  }

  @Override
  public int getFileSelectionMode() {
    return JFileChooser.FILES_ONLY;
  }

  @Override
  public void setAccessory(IFileChooser fileChooser) {
    // The accessory is fetched at each call, so whatever getAccessory returns at that moment is
    // installed.
    FileChooserUtilities.setAccessory(fileChooser, getAccessory(), hasBookmarks);
  }

  /**
   * Unlike the newer base, this hook takes no chooser. Returning null means no custom accessory is
   * passed.
   */
  public JComponent getAccessory() {
    return null;
  }
}
