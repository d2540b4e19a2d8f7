/*
 * Creates choosers through a replaceable inner factory, which starts as a
 * DefaultFileChooserFactory until another factory is set.
 */
package de.gallanix.cadenza.pro.filechooser;

import de.gallanix.lib.gui.filechooser.DefaultFileChooserFactory;
import de.gallanix.lib.gui.filechooser.IFileChooserFactory;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class ProxyFileChooserFactory implements IFileChooserFactory {

  private IFileChooserFactory fileChooserFactory = new DefaultFileChooserFactory();

  public void setFileChooserFactory(IFileChooserFactory fileChooserFactory) {
    // The check passes only while the delegate is still a DefaultFileChooserFactory, so one
    // replacement by another factory type is allowed.
    Ensure.ensureTrue(
        "tried to set FileChooserFactory more than once", //$NON-NLS-1$
        this.fileChooserFactory instanceof DefaultFileChooserFactory);
    this.fileChooserFactory = fileChooserFactory;
  }

  @Override
  public IFileChooser createFileChooser() {
    return fileChooserFactory.createFileChooser();
  }
}
