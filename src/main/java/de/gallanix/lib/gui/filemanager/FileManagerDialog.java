/*
 * Builds a user dialog around a FileManagerDialogPage that wraps a FileChooserModel made from the
 * given folder and file models. Dialogs are created only through the static factories. These build
 * the model and page first, then pass the page both to the dialog configuration and to a field, so
 * getModel returns the same model the page shows. The dialog has a single close button, and the
 * three-argument factory uses a default FileChooserDialogConfiguration.
 */
package de.gallanix.lib.gui.filemanager;

import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;
import net.gallanix.commons.swing.filechooser.dialog.FileChooserDialogConfiguration;
import net.gallanix.commons.swing.filechooser.model.FileChooserModel;

public class FileManagerDialog extends UserDialog {

  public static final Icon FILE_MANAGER_ICON = LibGuiResources.getInstance().getImageIcon(
      "filemanager.gif");

  private final FileManagerDialogPage dialogPage;

  /**
   * Private so the page is always built by a factory; the page shown and the page kept for
   * getModel are one object.
   */
  private FileManagerDialog(Component parent, FileManagerDialogPage dialogPage) {
    super(parent, new DefaultDialogConfiguration(dialogPage,
        DialogButtonConfigurationFactory.createOnlyOkay(BasicDialogResources.CLOSE_TEXT_SMART)));
    this.dialogPage = dialogPage;
  }

  public FileChooserModel getModel() {
    return dialogPage.getModel();
  }

  public static FileManagerDialog createFileManagerDialog(Component parent,
      FileModel folderModel,
      FileModel fileModel) {
    return createFileManagerDialog(parent, folderModel, fileModel, new FileChooserDialogConfiguration());
  }

  public static FileManagerDialog createFileManagerDialog(Component parent,
      FileModel folderModel,
      FileModel fileModel,
      FileChooserDialogConfiguration configuration) {

    return new FileManagerDialog(parent, new FileManagerDialogPage(new FileChooserModel(
        folderModel, fileModel), configuration));

  }

}
