/*
 * Gives other code access to what the filesystem module set up: both getters delegate, one to the
 * properties for the already checked restriction root, the other to the restricted factory for its
 * chooser model.
 */
package de.gallanix.cadenza.filesystem;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.filesystem.restricted.RestrictedFileChooserFactory;

import java.io.File;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.model.FileChooserModel;

/**
 * Provides the configured restriction root directory and the file chooser model
 * that restricts which files can be chosen.
 */
public class FileSystemModuleObject implements IModuleObject {

  private final FilesystemProperties properties;
  private final RestrictedFileChooserFactory fileChooserFactory;

  public FileSystemModuleObject(
      final FilesystemProperties properties,
      final RestrictedFileChooserFactory fileChooserFactory) {
    // Both collaborators are required, because the getters use them without further checks.
    Ensure.ensureArgumentNotNull(properties);
    Ensure.ensureArgumentNotNull(fileChooserFactory);
    this.properties = properties;
    this.fileChooserFactory = fileChooserFactory;
  }

  public File getRootDirectory() {
    return properties.getRestrictionRoot();
  }

  public FileChooserModel getFileChooserModel() {
    return fileChooserFactory.getModel();
  }
}
