/*
 * A shared instance serves open and save requests. initFileChooser takes the chooser from the
 * provider and resets it from the configuration and the starting file, then the perform methods
 * show it. Every approved file updates the working directory preference, which is the next
 * starting folder. The preference and the provider can both be replaced, which affects every
 * caller of the shared instance.
 */
package net.gallanix.commons.swing.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.chooser.DefaultFileChooser;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.filechooser.configuration.IBasicFileChooserConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserSaveConfiguration;
import net.gallanix.commons.swing.filechooser.dialog.FileChooserUtilities;
import net.gallanix.commons.swing.filechooser.result.FileChooserOpenResult;
import net.gallanix.commons.swing.filechooser.result.FileChooserSaveResult;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;
import net.gallanix.commons.swing.filechooser.workingdirectory.IWorkingDirectoryPreference;

/**
 * Shows open and save file choosers configured by a configuration; starts in the remembered working
 * directory and remembers the folder of each chosen file.
 */
public class SmartFileChooser {

  private static final SmartFileChooser INSTANCE = new SmartFileChooser();

  /**
   * The default preference keeps the folder in memory only and starts empty, so the first chooser
   * opens wherever the chooser itself starts.
   */
  private IWorkingDirectoryPreference workingDirectoryPreference = new IWorkingDirectoryPreference() {
    private File workingDirectory;

    @Override
    public File getWorkingDirectory() {
      return workingDirectory;
    }

    @Override
    public void setWorkingDirectory(File workingDirectory) {
      this.workingDirectory = workingDirectory;
    }
  };
  /**
   * The default provider hands out the same chooser every time, which is why initFileChooser
   * clears the filters and the selected file on each use.
   */
  private IFileChooserProvider fileChooserProvider = new IFileChooserProvider() {
    private final IFileChooser fileChooser = new DefaultFileChooser();

    @Override
    public IFileChooser getFileChooser() {
      return fileChooser;
    }
  };

  public static SmartFileChooser getInstance() {
    return INSTANCE;
  }

  public void setWorkingDirectoryPreference(IWorkingDirectoryPreference workingDirectoryPreference) {
    Ensure.ensureArgumentNotNull(workingDirectoryPreference);
    this.workingDirectoryPreference = workingDirectoryPreference;
  }

  public void setFileChooserProvider(IFileChooserProvider fileChooserProvider) {
    Ensure.ensureArgumentNotNull(fileChooserProvider);
    this.fileChooserProvider = fileChooserProvider;
  }

  public FileChooserOpenResult performOpenFileChooser(
      Component parentComponent,
      IFileChooserOpenConfiguration configuration) {
    return performOpenFileChooser(parentComponent, configuration, null);
  }

  /** @param currentFile file or folder to start with; null for the working directory */
  public FileChooserOpenResult performOpenFileChooser(
      Component parentComponent,
      IFileChooserOpenConfiguration configuration,
      File currentFile) {
    IFileChooser fileChooser = initFileChooser(configuration, currentFile, null);
    fileChooser.setFileSelectionMode(configuration.getFileSelectionMode());
    // Any outcome but approval, such as cancel or an error, gives a result with a null file.
    if (fileChooser.showOpenDialog(parentComponent) != JFileChooser.APPROVE_OPTION) {
      return new FileChooserOpenResult(null);
    }
    File file = fileChooser.getSelectedFile();
    rememberWorkingDirectory(file);
    return new FileChooserOpenResult(file);
  }

  public IFileChooserSaveResult performSaveFileChooser(
      Component parentComponent,
      IFileChooserSaveConfiguration configuration,
      String suggestedFileName) {
    return performSaveFileChooser(parentComponent, configuration, null, suggestedFileName);
  }

  /**
   * Adds the extension of the chosen filter to the name and asks before an existing file is
   * overwritten (no: the chooser opens again).
   */
  public IFileChooserSaveResult performSaveFileChooser(
      Component parentComponent,
      IFileChooserSaveConfiguration configuration,
      File currentFile,
      String suggestedFileName) {
    IFileChooser fileChooser = initFileChooser(configuration, currentFile, suggestedFileName);
    // Saving always picks files, whatever selection mode the configuration has.
    fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    // Loops until the user cancels or accepts a file. A null file from getFileWithExtension, or a
    // declined overwrite, shows the chooser again.
    while (fileChooser.showSaveDialog(parentComponent) == JFileChooser.APPROVE_OPTION) {
      File file = FileChooserUtilities.getFileWithExtension(
          fileChooser.getSelectedFile(),
          fileChooser.getFileFilter(),
          fileChooser.getAcceptAllFileFilter(),
          configuration);
      if (file == null) {
        continue;
      }
      // The folder is remembered even if the overwrite is then declined.
      rememberWorkingDirectory(file);
      if (!file.exists() || confirmOverwrite(parentComponent, file)) {
        return new FileChooserSaveResult(file);
      }
    }
    return new FileChooserSaveResult(null);
  }

  private IFileChooser initFileChooser(
      IBasicFileChooserConfiguration configuration,
      File currentFile,
      String suggestedFileName) {
    Ensure.ensureArgumentNotNull(configuration);
    IFileChooser fileChooser = fileChooserProvider.getFileChooser();
    fileChooser.setDialogTitle(configuration.getTitle());
    fileChooser.setAcceptAllFileFilterUsed(configuration.acceptAllFileFilter());
    // Filters from the previous use are removed before the configuration's filters are added.
    fileChooser.resetChoosableFileFilters();
    for (FileFilter filter : configuration.getChoosableFileFilters()) {
      fileChooser.addChoosableFileFilter(filter);
    }
    if (configuration.getDefaultFileFilter() != null) {
      fileChooser.setFileFilter(configuration.getDefaultFileFilter());
    }
    // Clears the file chosen last time, since the chooser may be reused.
    fileChooser.setSelectedFile(null);
    File workingDirectory = workingDirectoryPreference.getWorkingDirectory();
    // The starting folder is chosen in this order: a folder given as currentFile; else the parent
    // of a given file, which is also preselected; else the remembered working directory. Example:
    // currentFile /data/report.csv opens /data with report.csv selected.
    if (currentFile != null && currentFile.isDirectory()) {
      fileChooser.setCurrentDirectory(currentFile);
    }
    else if (currentFile != null) {
      fileChooser.setCurrentDirectory(currentFile.getParentFile());
      fileChooser.setSelectedFile(currentFile);
    }
    else if (workingDirectory != null) {
      fileChooser.setCurrentDirectory(workingDirectory);
    }
    // The suggested name is used only when no file is preselected; with /data/report.csv as above
    // it is ignored.
    if (suggestedFileName != null && (currentFile == null || currentFile.isDirectory())) {
      fileChooser.setSuggestedFileName(suggestedFileName);
    }
    // The configuration receives the chooser after the filters, directory and selection are set.
    configuration.setAccessory(fileChooser);
    return fileChooser;
  }

  private void rememberWorkingDirectory(File file) {
    if (file != null) {
      workingDirectoryPreference.setWorkingDirectory(file.isDirectory() ? file : file.getParentFile());
    }
  }

  private static boolean confirmOverwrite(Component parentComponent, File file) {
    // Only an explicit yes returns true; closing the prompt counts as no and reopens the save
    // chooser.
    return JOptionPane.showConfirmDialog(parentComponent,
        "Die Datei " + file.getAbsolutePath() + " existiert bereits. Möchten Sie sie überschreiben?", //$NON-NLS-1$ //$NON-NLS-2$
        "Datei überschreiben?", //$NON-NLS-1$
        JOptionPane.YES_NO_OPTION,
        JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
  }
}
