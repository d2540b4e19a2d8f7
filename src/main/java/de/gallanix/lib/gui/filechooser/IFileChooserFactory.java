/*
 * Produces the IFileChooser instances that callers obtain through createFileChooser.
 */
package de.gallanix.lib.gui.filechooser;

import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public interface IFileChooserFactory {

  public IFileChooser createFileChooser();
}
