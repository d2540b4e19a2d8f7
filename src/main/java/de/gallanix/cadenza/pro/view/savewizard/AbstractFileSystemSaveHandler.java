/*
 * Save handler that writes to a file chosen through a FileSystemSaveLocation. save takes the
 * selected file from the location, records that file's folder as the file chooser's working
 * directory, and passes the file to the subclass's save.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.view.savewizard.location.FileSystemSaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocation;
import de.gallanix.lib.gui.filechooser.FileChooserUtilities;
import de.gallanix.lib.gui.filechooser.IFileChooserConfiguration;

import java.awt.Component;
import java.io.File;

public abstract class AbstractFileSystemSaveHandler extends AbstractSimpleBasicSaveHandler
                                                    implements ISaveHandler {

  private final FileSystemSaveLocation location;

  public AbstractFileSystemSaveHandler(String defaultFileName) {
    // getFileChooserConfiguration is called from this constructor, before the subclass's field
    // initializers run, so implementations cannot rely on their own instance fields.
    this.location = new FileSystemSaveLocation(getFileChooserConfiguration(), defaultFileName);
  }

  protected abstract IFileChooserConfiguration getFileChooserConfiguration();

  @Override
  public final boolean save(IAccessOptions model, Component parentComponent) {
    File file = location.getSelectedFile();
    FileChooserUtilities.setWorkingDirectory(file.getParentFile());
    // Returns whatever the subclass reports, true meaning the save succeeded.
    return save(parentComponent, file, model);
  }

  protected abstract boolean save(Component parentComponent, File file, IAccessOptions model);

  @Override
  public final ISaveLocation getLocation() {
    return location;
  }

}
