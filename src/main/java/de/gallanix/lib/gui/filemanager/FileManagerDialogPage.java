/*
 * Dialog page that embeds a Swing file chooser, without its approve and cancel buttons, for
 * browsing and managing files. Each createContent call builds a new chooser opened in the model's
 * folder, with the model's file preselected when one is set. After that, a property listener
 * writes every folder change and every selection change back into the model. The flow is one way:
 * later changes to the model do not move the chooser.
 */
package de.gallanix.lib.gui.filemanager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFileChooser;

import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.filechooser.dialog.FileChooserDialogConfiguration;
import net.gallanix.commons.swing.filechooser.model.FileChooserModel;

/**
 * Page of the file manager: a file chooser (without its own buttons) on the folder and file of the
 * model, which follows the folder opened and the file selected.
 */
public class FileManagerDialogPage extends AbstractDialogPage {

  private final FileChooserModel model;
  private final FileChooserDialogConfiguration configuration;

  public FileManagerDialogPage(FileChooserModel model, FileChooserDialogConfiguration configuration) {
    // Passed to the base class; getTitle returns its own fixed text.
    super("Dateien und Ordner verwalten"); //$NON-NLS-1$
    this.model = model;
    this.configuration = configuration;
  }

  public FileChooserModel getModel() {
    return model;
  }

  @Override
  public String getTitle() {
    return "Dateiverwaltung"; //$NON-NLS-1$
  }

  @Override
  public JComponent createContent() {
    final JFileChooser chooser = new JFileChooser(model.getFolderModel().getFile());
    chooser.setControlButtonsAreShown(false);
    // Files, folders or both, as the configuration says.
    chooser.setFileSelectionMode(configuration.getFileSelectionMode());
    // A null file is skipped, leaving the chooser with no preselection.
    if (model.getFileModel().getFile() != null) {
      chooser.setSelectedFile(model.getFileModel().getFile());
    }
    chooser.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(e.getPropertyName())) {
          // The new value is the folder now shown; a null new value is passed on unchanged.
          model.getFolderModel().setValue((File) e.getNewValue());
        }
        else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName())) {
          model.getFileModel().setValue((File) e.getNewValue());
        }
      }
    });
    return chooser;
  }
}
