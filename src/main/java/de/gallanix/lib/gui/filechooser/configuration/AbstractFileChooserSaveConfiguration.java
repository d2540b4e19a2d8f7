/*
 * Save-dialog base that passes both flags straight to its parent and supplies a fixed default
 * title.
 */
package de.gallanix.lib.gui.filechooser.configuration;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;

public abstract class AbstractFileChooserSaveConfiguration
    extends AbstractFileChooserConfiguration
    implements IFileChooserSaveConfiguration {

  public AbstractFileChooserSaveConfiguration(boolean acceptAllFileFilter, boolean hasBookmarks) {
    super(acceptAllFileFilter, hasBookmarks);
  }

  @Override
  public String getTitle() {
    // Subclasses whose own title is null fall back to this string.
    return "Speichern"; //$NON-NLS-1$
  }
}
