/*
 * Supplies one file chooser, created lazily by the injected factory on the first request and then
 * reused for every later call.
 */
package de.gallanix.cadenza.pro.filechooser;

import de.gallanix.lib.gui.filechooser.IFileChooserFactory;

import net.gallanix.commons.swing.filechooser.IFileChooserProvider;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class CadenzaFileChooserProvider implements IFileChooserProvider {

  private final IFileChooserFactory fileChooserFactory;
  private IFileChooser fileChooser;

  public CadenzaFileChooserProvider(final IFileChooserFactory fileChooserFactory) {
    this.fileChooserFactory = fileChooserFactory;
  }

  @Override
  public synchronized IFileChooser getFileChooser() {
    if (fileChooser == null) {
      fileChooser = fileChooserFactory.createFileChooser();
    }
    return fileChooser;
  }
}
