package net.gallanix.commons.swing.filechooser.dialog;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class FileChooserUtilities {

  private FileChooserUtilities() {
    // static only
  }

  /**
   * Adds the default extension of the chosen extension filter if the name lacks one of its
   * extensions; with the accept-all (or another) filter, adds the configuration's default extension
   * if the name has no extension at all. Null stays null.
   */
  public static File getFileWithExtension(
      File file,
      FileFilter fileFilter,
      FileFilter acceptAllFileFilter,
      IFileChooserSaveConfiguration configuration) {
    if (file == null) {
      return null;
    }
    if (fileFilter instanceof ExtensionFileFilter && fileFilter != acceptAllFileFilter) {
      ExtensionFileFilter extensionFilter = (ExtensionFileFilter) fileFilter;
      return extensionFilter.acceptsExtension(file) ? file : appendExtension(file,
          extensionFilter.getDefaultExtension());
    }
    String defaultExtension = configuration == null ? null : configuration.getDefaultExtension();
    if (defaultExtension == null || file.getName().indexOf('.') >= 0) {
      return file;
    }
    return appendExtension(file, defaultExtension);
  }

  private static File appendExtension(File file, String extension) {
    String name = file.getName();
    if (name.endsWith(".")) { //$NON-NLS-1$
      name = name.substring(0, name.length() - 1);
    }
    return new File(file.getParentFile(), name + "." + extension); //$NON-NLS-1$
  }
}
