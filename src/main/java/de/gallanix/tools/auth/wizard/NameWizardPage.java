/*
 * Wizard page that asks for a group's name and writes it into the shared GroupEditData when the
 * page is left. Every edit of the text field triggers checkInputValid. createCurrentMessage
 * reports an error while the field is empty or holds only whitespace. The page never allows
 * finishing, so the wizard has to move on to a later page before it can end.
 */
package de.gallanix.tools.auth.wizard;

import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.tools.auth.data.GroupEditData;
import de.gallanix.tools.auth.view.DocumentAdapter;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class NameWizardPage extends AbstractWizardPage {

  /**
   * One shared error instance, returned whenever the name is blank.
   */
  private static final IBasicMessage ERROR_MESSAGE = new BasicMessage(
      "Der Name darf nicht leer sein.", MessageType.ERROR);

  // GUI-element
  private final JTextField wizNameField = new JTextField(20);

  private final GroupEditData data;

  public NameWizardPage(GroupEditData data) {
    super("Name", "Bitte geben sie einen Namen an.");

    this.data = data;
  }

  protected JComponent createContent() {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());

    panel.add(new JLabel("Name"));
    panel.add(wizNameField);

    wizNameField.getDocument().addDocumentListener(new DocumentAdapter() {
      @Override
      public void update() {
        checkInputValid();
      }
    });

    return panel;
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // A value such as "   " counts as empty, which matches the trim applied in leave.
    if (StringUtilities.isNullOrTrimmedEmpty(wizNameField.getText())) {
      return ERROR_MESSAGE;
    }
    return getDefaultMessage();
  }

  @Override
  public boolean canFinish() {
    return false;
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void performHelp() {
  }

  @Override
  public void leave() {
    super.leave();
    // Leading and trailing spaces are dropped, so "  Sales " is stored as "Sales".
    data.getAdminGroup().getGroup().setName(wizNameField.getText().trim());
  }

  public void requestFocus() {
    wizNameField.requestFocus();
  }
}
