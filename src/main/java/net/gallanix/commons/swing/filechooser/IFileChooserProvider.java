/*
 * Supplies the chooser that SmartFileChooser configures and shows for each request.
 */
package net.gallanix.commons.swing.filechooser;

import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public interface IFileChooserProvider {

  public IFileChooser getFileChooser();
}
