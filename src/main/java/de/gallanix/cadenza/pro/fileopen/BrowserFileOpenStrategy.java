/*
 * Opens a file by converting it to a URL and showing that URL in the external browser.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.tools.BrowserControl;

import java.io.File;

public class BrowserFileOpenStrategy implements IFileOpenStrategy {
  @Override
  public void openFile(File file) {
    BrowserControl.displayUrl(FileUtilities.toUrl(file));
  }
}
