/*
 * Dialog page where the user enters a print name and picks an image file. Changes to the name
 * field and to the file model each notify the page's input-valid listener. createCurrentMessage
 * then validates in a fixed order: name, then whether a file is chosen, then whether the file
 * exists. The getters read their values straight from these two components.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lib.gui.filechooser.FileSelectionComponent;
import de.gallanix.lib.resources.IResources;

import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class ImageSaveDialogPage extends AbstractDialogPage {

  private final static IResources resources = NavigatorProResources.getInstance();

  /**
   * The messages are built once, when the class loads, so resource strings are read a single time
   * and every check returns the same message objects.
   */
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("ImageSaveDialogPage.defaultMessage")); //$NON-NLS-1$
  private static final IBasicMessage MISSING_NAME_MESSAGE = new BasicMessage(
      resources.getString("ImageSaveDialogPage.missingNameMessage"), MessageType.ERROR); //$NON-NLS-1$
  private static final IBasicMessage MISSING_FILE_MESSAGE = new BasicMessage(
      resources.getString("ImageSaveDialogPage.missingFileMessage"), MessageType.ERROR); //$NON-NLS-1$
  private static final IBasicMessage NONEXISTING_FILE_MESSAGE = new BasicMessage(
      resources.getString("ImageSaveDialogPage.nonExisitingFileMessage"), MessageType.ERROR); //$NON-NLS-1$

  private final JTextField nameField = new JTextField(20);
  private final FileModel fileModel = new FileModel();

  public ImageSaveDialogPage() {
    super(DEFAULT_MESSAGE);
  }

  /**
   * Only the first failing check is reported: an empty name with no file chosen yields the
   * missing-name message, not the missing-file one. The default message comes back only when all
   * three checks pass.
   */
  public IBasicMessage createCurrentMessage() {
    if (StringUtilities.isNullOrEmpty(nameField.getText())) {
      return MISSING_NAME_MESSAGE;
    }
    File file = fileModel.getValue();
    if (file == null) {
      return MISSING_FILE_MESSAGE;
    }
    if (!file.exists()) {
      return NONEXISTING_FILE_MESSAGE;
    }
    return DEFAULT_MESSAGE;
  }

  @Override
  public JComponent createContent() {
    // Three-column grid: the first row holds a label, the name field and an empty filler; the
    // second row holds a label and the file selection component spread over the last two columns.
    JPanel panel = new JPanel(new GridDialogLayout(3, false));
    panel.add(new JLabel(resources.getString("ImageSaveDialogPage.nameLabel"))); //$NON-NLS-1$
    panel.add(nameField, GridDialogLayoutData.FILL_HORIZONTAL);
    // The listeners are attached here, so validation reacts to edits only after createContent has
    // built the content.
    nameField.getDocument().addDocumentListener(getCheckInputValidListener());

    panel.add(new JLabel());// empty cell behind name field
    panel.add(new JLabel(resources.getString("ImageSaveDialogPage.fileLabel"))); //$NON-NLS-1$
    FileSelectionComponent selectionComponent = FileSelectionComponent.createOpenComponent(
        new ImageFileChooserOpenConfiguration(), null, fileModel);
    selectionComponent.fillInto(panel, 2);
    // Choosing, clearing or changing the file triggers the same validation as typing in the name
    // field.
    fileModel.addChangeListener(getCheckInputValidListener());
    return panel;
  }

  @Override
  public String getTitle() {
    return resources.getString("ImageSaveDialogPage.title"); //$NON-NLS-1$
  }

  public String getDescription() {
    return resources.getString("ImageSaveDialogPage.description"); //$NON-NLS-1$
  }

  public File getImageFile() {
    return fileModel.getValue();
  }

  public String getPrintName() {
    return nameField.getText();
  }

  /**
   * Focus goes to the name field, which is also the first input that createCurrentMessage checks.
   */
  public void requestFocus() {
    nameField.requestFocus();
  }

}
