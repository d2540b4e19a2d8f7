/*
 * Supplies a new, independent DefaultFileChooser on every call, so callers never share chooser
 * state.
 */
package de.gallanix.lib.gui.filechooser;

import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class DefaultFileChooserFactory implements IFileChooserFactory {
  @Override
  public IFileChooser createFileChooser() {
    return new DefaultFileChooser();
  }
}
