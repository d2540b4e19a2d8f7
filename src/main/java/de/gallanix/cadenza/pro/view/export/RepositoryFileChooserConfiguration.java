/*
 * Provides two shared file chooser configurations, an open dialog titled Import and a save dialog
 * titled Export, that both restrict selection to files and offer a single filter for the car
 * extension, which is also the default filter and default extension. Neither offers an accessory
 * component or bookmarks.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.lib.gui.filechooser.IFileChooserConfiguration;
import de.gallanix.lib.gui.filechooser.configuration.AbstractOldFileChooserConfiguration;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;

public class RepositoryFileChooserConfiguration extends AbstractOldFileChooserConfiguration {

  private static final ExtensionFileFilter FILE_FILTER = new ExtensionFileFilter("car", "Repository Export/Import-Archiv");

  /**
   * Both instances are created once when the class loads and handed out on every call, so they
   * hold no per-use state.
   */
  private static RepositoryFileChooserConfiguration importInstance = new RepositoryFileChooserConfiguration(
      JFileChooser.OPEN_DIALOG,
      "Import");
  private static RepositoryFileChooserConfiguration exportInstance = new RepositoryFileChooserConfiguration(
      JFileChooser.SAVE_DIALOG,
      "Export");

  private final int fileChooserType;
  private final String title;

  /**
   * The import instance is typed as IFileChooserOpenConfiguration so it can be passed to
   * SmartFileChooser.performOpenFileChooser.
   */
  public static IFileChooserOpenConfiguration getImportConfiguration() {
    return importInstance;
  }

  public static IFileChooserConfiguration getExportConfiguration() {
    return exportInstance;
  }

  private RepositoryFileChooserConfiguration(int fileChooserType, String title) {
    this.fileChooserType = fileChooserType;
    this.title = title;
  }

  @Override
  public JComponent getAccessory() {
    return null;
  }

  @Override
  public FileFilter[] getChoosableFileFilters() {
    return new FileFilter[] { FILE_FILTER };
  }

  public String getDefaultExtension() {
    return FILE_FILTER.getDefaultExtension();
  }

  @Override
  public FileFilter getDefaultFileFilter() {
    return FILE_FILTER;
  }

  @Override
  public int getFileChooserType() {
    return fileChooserType;
  }

  @Override
  public String getTitle() {
    return title;
  }

  public boolean hasBookMarks() {
    return false;
  }

  @Override
  public int getFileSelectionMode() {
    return JFileChooser.FILES_ONLY;
  }
}
