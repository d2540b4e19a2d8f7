/*
 * Static helpers that set up file choosers from an IFileChooserConfiguration and manage the
 * accessory area. Two preferences are shared process wide: a working directory preference, which
 * defaults to DefaultWorkingDirectoryPreference, and a shortcuts preference, which stays null
 * until setShortcutsPreference is called. Every chooser built here opens in the stored working
 * directory. When shortcuts are requested and a preference is set, the accessory is wrapped with a
 * shortcuts panel and the chooser is resized.
 */
package de.gallanix.lib.gui.filechooser;

import de.gallanix.lib.gui.filechooser.preferences.DefaultWorkingDirectoryPreference;
import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;
import de.gallanix.lib.gui.filechooser.shortcuts.ShortcutsAccessory;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

public class FileChooserUtilities {

  /**
   * Used as both the minimum and preferred chooser size whenever the shortcuts panel is added.
   */
  private static final Dimension SHORTCUTS_FILECHOOSER_SIZE = new Dimension(700, 400);

  private static IWorkingDirectoryPreference workingDirectoryPreference = new DefaultWorkingDirectoryPreference();
  /**
   * While null, setAccessory ignores its addShortCuts flag and uses the plain accessory.
   */
  private static IShortcutsPreferenceManager shortcutsPreference;

  /**
   * Null is rejected because getWorkingDirectory and setWorkingDirectory call this preference
   * without a check.
   */
  public static void setWorkingDirectoryPreference(IWorkingDirectoryPreference workingDirectoryPreference) {
    Ensure.ensureArgumentNotNull(workingDirectoryPreference);
    FileChooserUtilities.workingDirectoryPreference = workingDirectoryPreference;
  }

  /**
   * Unlike the working directory setter, this accepts null, which turns shortcut panels off for
   * later setAccessory calls.
   */
  public static void setShortcutsPreference(IShortcutsPreferenceManager preference) {
    shortcutsPreference = preference;
  }

  public static IFileChooser createEmbeddedFileChooser(IFileChooserConfiguration configuration) {
    return initFileChooser(configuration, new DefaultFileChooser(new EmbeddedFileChooser()));
  }

  /**
   * Runs in this order: set the title only if it is non-null, set the accept-all flag, replace the
   * filters, move to the working directory, let the configuration place its accessory, then set
   * the selection mode. The chooser passed in is returned after these changes.
   */
  private static IFileChooser initFileChooser(IFileChooserConfiguration configuration, IFileChooser fileChooser) {
    if (configuration.getTitle() != null) {
      fileChooser.setDialogTitle(configuration.getTitle());
    }
    fileChooser.setAcceptAllFileFilterUsed(configuration.acceptAllFileFilter());
    setFileFilters(configuration, fileChooser);
    applyCurrentOutputDirectory(fileChooser);
    configuration.setAccessory(fileChooser);
    fileChooser.setFileSelectionMode(configuration.getFileSelectionMode());
    return fileChooser;
  }

  /**
   * @deprecated use {@link net.gallanix.commons.swing.filechooser.dialog.FileChooserUtilities} instead
   */
  @Deprecated
  public static File getSelectedFileWithExtension(IFileChooser fileChooser, IFileChooserConfiguration configuration) {
    File selectedFile = fileChooser.getSelectedFile();
    return net.gallanix.commons.swing.filechooser.dialog.FileChooserUtilities.getFileWithExtension(selectedFile,
        fileChooser.getFileFilter(),
        fileChooser.getAcceptAllFileFilter(),
        configuration);
  }

  /**
   * Clears any earlier accessory first, so a call with a null accessory and no shortcuts leaves
   * the chooser with none. If shortcuts are requested but no shortcuts preference is set, the
   * plain accessory is used instead.
   */
  public static void setAccessory(IFileChooser fileChooser, JComponent accessory, boolean addShortCuts) {
    fileChooser.setAccessory(null);
    if (addShortCuts && shortcutsPreference != null) {
      addBookmarksAccessory(fileChooser, accessory);
    }
    else if (accessory != null) {
      fileChooser.setAccessory(accessory);
    }
  }

  /**
   * Resetting first drops filters left from earlier use. A null default filter leaves the
   * chooser's current filter as it is.
   */
  private static void setFileFilters(IFileChooserConfiguration configuration, IFileChooser fileChooser) {
    fileChooser.resetChoosableFileFilters();
    FileFilter[] choosableFileFilters = configuration.getChoosableFileFilters();
    for (FileFilter choosableFileFilter : choosableFileFilters) {
      fileChooser.addChoosableFileFilter(choosableFileFilter);
    }
    FileFilter defaultFileFilter = configuration.getDefaultFileFilter();
    if (defaultFileFilter != null) {
      fileChooser.setFileFilter(defaultFileFilter);
    }
  }

  public static void setWorkingDirectory(File lastWorkingDirectory) {
    workingDirectoryPreference.setWorkingDirectory(lastWorkingDirectory);
  }

  public static File getWorkingDirectory() {
    return workingDirectoryPreference.getWorkingDirectory();
  }

  private static void addBookmarksAccessory(IFileChooser fileChooser, JComponent accessory) {
    fileChooser.setAccessory(createAccessoryComponentWithShortCuts(fileChooser, accessory));
    fileChooser.setMinimumSize(SHORTCUTS_FILECHOOSER_SIZE);
    fileChooser.setPreferredSize(SHORTCUTS_FILECHOOSER_SIZE);
  }

  /**
   * Without an extra accessory, only the shortcuts content is returned. Otherwise shortcuts fill
   * the center of a BorderLayout panel and the accessory sits below them.
   */
  private static JComponent createAccessoryComponentWithShortCuts(IFileChooser fileChooser, JComponent accessory) {
    ShortcutsAccessory accessoryComponent = new ShortcutsAccessory(fileChooser, shortcutsPreference);
    if (accessory == null) {
      return accessoryComponent.getContent();
    }
    JPanel accessoryContainer = new JPanel(new BorderLayout());
    accessoryContainer.add(accessoryComponent.getContent(), BorderLayout.CENTER);
    accessoryContainer.add(accessory, BorderLayout.SOUTH);
    return accessoryContainer;
  }

  /**
   * A null working directory leaves the chooser's own start directory unchanged.
   */
  private static void applyCurrentOutputDirectory(IFileChooser fileChooser) {
    File workingDirectory = getWorkingDirectory();
    if (workingDirectory != null) {
      fileChooser.setCurrentDirectory(workingDirectory);
    }
  }
}
