/*
 * Provides a single default file chooser, created along with the provider and returned on every
 * call, so all callers share one chooser instance.
 */
package de.gallanix.lib.gui.filechooser;

import net.gallanix.commons.swing.filechooser.IFileChooserProvider;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class DefaultFileChooserProvider implements IFileChooserProvider {

  private final IFileChooser fileChooser = new DefaultFileChooser();

  public IFileChooser getFileChooser() {
    return fileChooser;
  }
}
