/*
 * Wizard page with an embedded file chooser, set up with the repository export configuration,
 * where the user picks the target file. Its finish check and its status message both read the
 * chooser's suggested file name, and the chooser's property changes trigger the page's input check
 * so both are evaluated again. createContent must run before the other methods, since they all use
 * the chooser it creates.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

import de.gallanix.cadenza.pro.view.export.RepositoryFileChooserConfiguration;
import de.gallanix.lib.gui.filechooser.FileChooserUtilities;

import java.io.File;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;

public class ExportLocationPage extends AbstractWizardPage {

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage("W\u00e4hlen Sie eine Datei, in die die gew\u00e4hlten Teile des Repository exportiert werden"); //$NON-NLS-1$
  /**
   * Shown by createCurrentMessage while the chooser has no suggested file name.
   */
  private static final IBasicMessage ERROR_MESSAGE_NO_FILE_SELECTED = new BasicMessage("Es muss ein Verzeichnis selektiert sein", MessageType.ERROR); //$NON-NLS-1$

  private IFileChooser fileChooser;

  protected ExportLocationPage(ExportWizardConfiguration wizard) {
    super("Export-Datei", wizard.getDefaultTitle(), DEFAULT_MESSAGE, wizard); //$NON-NLS-1$
  }

  @Override
  public boolean canFinish() {
    String fileName = fileChooser.getSuggestedFileName();
    // A null or empty name blocks finishing; for example "" gives false.
    return fileName != null && fileName.length() > 0;
  }

  public File getSelectedFile() {
    // Uses the same export configuration that createContent gave the chooser.
    return FileChooserUtilities.getSelectedFileWithExtension(fileChooser, RepositoryFileChooserConfiguration.getExportConfiguration());
  }

  protected JComponent createContent() {
    fileChooser = FileChooserUtilities.createEmbeddedFileChooser(RepositoryFileChooserConfiguration.getExportConfiguration());
    fileChooser.addPropertyChangeListener(getCheckInputValidListener());
    return fileChooser.getContent();
  }

  public void performHelp() {
    // Help is never offered, since isHelpAvailable returns false.
    throw new UnsupportedOperationException();
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void requestFocus() {
    fileChooser.requestFocus();
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // Only null counts as missing here, so an empty name still shows the default message while
    // canFinish returns false.
    if (fileChooser.getSuggestedFileName() != null) {
      return getDefaultMessage();
    }
    else {
      return ERROR_MESSAGE_NO_FILE_SELECTED;
    }
  }
}
