/*
 * A hook that checks a chosen file; returning false makes FileSelectionComponent ask for another
 * file.
 */
package de.gallanix.lib.gui.filechooser;

import java.awt.Component;
import java.io.File;

public interface IFileSelectionPerformer {

  public boolean performSelect(Component parentComponent, File file);
}
