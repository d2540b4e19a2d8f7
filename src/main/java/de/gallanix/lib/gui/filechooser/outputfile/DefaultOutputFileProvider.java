/*
 * Turns the file chooser's current selection into an IOutputFile. getOutputFile stores the parent
 * directory as the working directory and completes the file name from the selected filter and the
 * configuration. It then asks before overwriting an existing file and reads the browsing state
 * from the configuration's accessory. A null result means there was no selection or the user
 * declined the overwrite.
 */
package de.gallanix.lib.gui.filechooser.outputfile;

import de.gallanix.lib.gui.filechooser.FileChooserUtilities;
import de.gallanix.lib.gui.filechooser.configuration.BrowsingSaveFileChooserConfiguration;

import java.awt.Component;
import java.io.File;

import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.input.options.JOptionPaneUtilities;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class DefaultOutputFileProvider implements IOutputFileProvider {

  private final IFileChooser fileChooser;
  private final BrowsingSaveFileChooserConfiguration configuration;

  public DefaultOutputFileProvider(
      IFileChooser fileChooser,
      BrowsingSaveFileChooserConfiguration configuration) {
    this.configuration = configuration;
    this.fileChooser = fileChooser;
  }

  @Override
  public IOutputFile getOutputFile() {
    // The working directory is stored before any other step, from the file as picked, not from the
    // extension-completed file.
    final File selectedFile = fileChooser.getSelectedFile();
    if (selectedFile != null) {
      FileChooserUtilities.setWorkingDirectory(selectedFile.getParentFile());
    }
    if (selectedFile == null) {
      return null;
    }
    // This helper is fully qualified because it shares its simple name with the imported
    // FileChooserUtilities. It receives both the current filter and the accept-all filter along
    // with the configuration.
    final File file =
        net.gallanix.commons.swing.filechooser.dialog.FileChooserUtilities.getFileWithExtension(
            selectedFile,
            fileChooser.getFileFilter(),
            fileChooser.getAcceptAllFileFilter(),
            configuration);
    // The overwrite check runs on the completed file, which is the file returned and later
    // written.
    if (!checkOverwriteFile(fileChooser.getContent(), file)) {
      return null;
    }
    // Browsing state is read now, so later changes to the checkbox do not affect the returned
    // file.
    final boolean browsingActivated = configuration.getBrowsingAccessory().isBrowsingActivated();
    return new DefaultOutputFile(file, browsingActivated);
  }

  private static boolean checkOverwriteFile(Component parent, File file) {
    // A file that does not exist needs no dialog. Otherwise the yes/no warning, parented on the
    // chooser's content, decides the result.
    if (!file.exists()) {
      return true;
    }
    final Message message = new Message(
        "Datei überschreiben?", //$NON-NLS-1$
        "Möchten Sie die Datei " + file.getAbsolutePath() + " überschreiben?", //$NON-NLS-1$ //$NON-NLS-2$
        MessageType.WARNING);
    return JOptionPaneUtilities.showYesNoDialog(parent, message);
  }

  public FileFilter getSelectedFileFilter() {
    return fileChooser.getFileFilter();
  }
}
