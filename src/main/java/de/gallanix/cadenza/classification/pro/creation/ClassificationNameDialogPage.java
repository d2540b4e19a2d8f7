/*
 * Dialog page with one labelled text field bound to the print-name model. It reports an error
 * while the name is blank. Validity is checked again whenever the holder or its print-name model
 * changes, because createContent registers the check listener on both. requestFocus only works
 * after createContent has built the field.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.lib.basics.StringUtilities;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.text.TextWidgetFactory;

public class ClassificationNameDialogPage extends
                                         AbstractDialogPage {
  private final IClassificationPrintNameModelHolder editModel;
  private final IClassificationCreationDialogSettings dialogSettings;
  /**
   * Created in createNamePanel, so it stays null until createContent runs, and requestFocus before
   * that would throw NullPointerException.
   */
  private JTextField classificationNameTextField;

  public ClassificationNameDialogPage(IClassificationPrintNameModelHolder editModel, IClassificationCreationDialogSettings dialogSettings) {
    super(new BasicMessage(dialogSettings.getDefaultMessageText()));
    this.editModel = editModel;
    this.dialogSettings = dialogSettings;
  }

  public IBasicMessage createCurrentMessage() {
    // Null, empty and whitespace-only names all count as missing; for example, "   " yields the
    // error message.
    if (StringUtilities.isNullOrTrimmedEmpty(editModel.getClassificationPrintNameModel().getValue())) {
      return new BasicMessage(Messages.ClassificationCreationDialogPage_NoClassificationNameErrorMessage,
          MessageType.ERROR);
    }
    return getDefaultMessage();
  }

  @Override
  public String getTitle() {
    return dialogSettings.getDialogTitle();
  }

  @Override
  public JComponent createContent() {
    // Both registrations are needed: typing changes only the print-name model, while the holder
    // fires on its own changes, such as a new classification.
    editModel.addChangeListener(getCheckInputValidListener());
    editModel.getClassificationPrintNameModel().addChangeListener(
        getCheckInputValidListener());
    return createNamePanel();
  }

  private JComponent createNamePanel() {
    // Two columns: the label first, then the field filling the remaining space.
    JPanel namePanel = new JPanel(new GridDialogLayout(2, false));
    namePanel.add(new JLabel(
        Messages.ClassificationCreationDialogPage_ClassificationnameLabel));
    classificationNameTextField = TextWidgetFactory.createTextField(editModel.getClassificationPrintNameModel());
    namePanel.add(classificationNameTextField, GridDialogLayoutData.FILL_BOTH);
    return namePanel;
  }

  public void requestFocus() {
    classificationNameTextField.requestFocus();
  }
}
