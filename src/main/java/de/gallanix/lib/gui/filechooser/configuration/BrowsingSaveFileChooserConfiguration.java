/*
 * Save-dialog configuration that shows a BrowsingAccessory built from a label. It exposes that
 * accessory so callers can read whether browsing was switched on, as DefaultOutputFileProvider
 * does.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import de.gallanix.lib.gui.filechooser.BrowsingAccessory;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

public abstract class BrowsingSaveFileChooserConfiguration extends AbstractOldFileChooserConfiguration {

  private final BrowsingAccessory accessory;
  private final String title;

  /**
   * The implicit no-argument super constructor leaves the accept-all filter off and bookmarks on.
   */
  public BrowsingSaveFileChooserConfiguration(String browsingLabel, String title) {
    accessory = new BrowsingAccessory(browsingLabel);
    this.title = title;
  }

  @Override
  public JComponent getAccessory() {
    return accessory.getComponent();
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public int getFileChooserType() {
    return JFileChooser.SAVE_DIALOG;
  }

  public BrowsingAccessory getBrowsingAccessory() {
    return accessory;
  }
}
