/*
 * Base for file chooser configurations that store two constructor flags: whether the accept-all
 * filter is offered and whether bookmarks are shown. Subclasses supply an accessory component by
 * overriding getAccessory, and the final setAccessory hands that component and the bookmark flag
 * to FileChooserUtilities.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import de.gallanix.lib.gui.filechooser.FileChooserUtilities;

import javax.swing.JComponent;

import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IBasicFileChooserConfiguration;

public abstract class AbstractFileChooserConfiguration implements IBasicFileChooserConfiguration {

  private final boolean hasBookmarks;
  private final boolean acceptAllFileFilter;

  public AbstractFileChooserConfiguration(boolean acceptAllFileFilter, boolean hasBookmarks) {
    this.acceptAllFileFilter = acceptAllFileFilter;
    this.hasBookmarks = hasBookmarks;
  }

  public final void setAccessory(IFileChooser fileChooser) {
    FileChooserUtilities.setAccessory(fileChooser, getAccessory(fileChooser), hasBookmarks);
  }

  /**
   * Returns null unless overridden. It receives the chooser so that a subclass can build an
   * accessory tied to it.
   */
  public JComponent getAccessory(IFileChooser fileChooser) {
    return null;
  }

  public final boolean acceptAllFileFilter() {
    return acceptAllFileFilter;
  }
}
