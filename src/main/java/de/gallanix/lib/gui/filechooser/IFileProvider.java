/*
 * The source of a candidate file for FileSelectionComponent; returning null means the user gave no
 * file and ends selection.
 */
package de.gallanix.lib.gui.filechooser;

import java.awt.Component;
import java.io.File;

public interface IFileProvider {

  public File getFile(Component parentComponent);
}
