/*
 * Base for open-dialog configurations that fixes the selection mode and dialog title, forwarding
 * the filter and bookmark flags to the parent constructor.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import javax.swing.JFileChooser;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;

public abstract class AbstractFileChooserOpenConfiguration
    extends AbstractFileChooserConfiguration
    implements
      IFileChooserOpenConfiguration {

  public AbstractFileChooserOpenConfiguration(final boolean acceptAllFileFilter, final boolean hasBookmarks) {
    super(acceptAllFileFilter, hasBookmarks);
  }

  @Override
  public int getFileSelectionMode() {
    // Directories cannot be picked in open dialogs; only files are selectable.
    return JFileChooser.FILES_ONLY;
  }
  
  @Override
  public String getTitle() {
  	return "Öffnen";
  }

}
