/*
 * Builds the login page, with name and password fields plus an "Anonym" check box, and passes the
 * entered credentials to the ILoginModel. Edits in the fields and toggles of the box run the
 * inherited input check. canFinish requires a non-blank name and password unless anonymous is
 * selected. performOk shows a wait message, calls login, and switches to the error message when
 * login fails; cancelling calls the model's cancelLogin.
 */
package de.gallanix.cadenza.pro.usermanagement.login;

import de.gallanix.cadenza.pro.authorization.ILoginModel;
import de.gallanix.lib.basics.StringUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.page.AbstractDialogPage;
import net.gallanix.commons.swing.label.SmartLabel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class LoginDialogPage extends AbstractDialogPage {

  private final static IBasicMessage ERROR_MESSAGE = new BasicMessage(
      "Die angegebenen Daten berechtigen Sie nicht zur Anmeldung.",
      MessageType.ERROR);
  private static String LOGIN_MESSAGE = "Bitte geben Sie Ihren Benutzernamen und Ihr Passwort an.";
  private final static IBasicMessage STANDBY_MESSAGE = new BasicMessage(
      "Ihre Daten werden überprüft. Bitte warten Sie.",
      MessageType.INFORMATION);
  private final static String ANONYMOUS = "anonymous";

  private final JTextField userTextField = new JTextField(15);
  private final JPasswordField passwordTextField = new JPasswordField(15);
  private JCheckBox anonymousCheck;
  private final ILoginModel model;
  /**
   * Current status message returned by createCurrentMessage. It starts as the login prompt and is
   * replaced only through setMessage.
   */
  private IBasicMessage message = new BasicMessage(LOGIN_MESSAGE);

  public LoginDialogPage(ILoginModel model) {
    super(LOGIN_MESSAGE);
    this.model = model;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    return message;
  }

  @Override
  public JComponent createContent() {
    userTextField.getDocument().addDocumentListener(getCheckInputValidListener());
    passwordTextField.getDocument().addDocumentListener(getCheckInputValidListener());
    final JLabel nameLabel = new SmartLabel("&Name:", userTextField);
    final JLabel passwordLabel = new SmartLabel("&Passwort:", passwordTextField);

    // Must run before the panel is filled, because anonymousCheck is only created here and is
    // added as the last grid row.
    createAnonymousCheck(nameLabel, passwordLabel);

    // Two columns hold a label and then its field; the check box spans both columns on its own
    // row.
    final JPanel fieldPanel = new JPanel(new GridDialogLayout(2, false));
    fieldPanel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    fieldPanel.add(nameLabel, GridDialogLayoutData.RIGHT);
    fieldPanel.add(userTextField, GridDialogLayoutData.FILL_HORIZONTAL);
    fieldPanel.add(passwordLabel, GridDialogLayoutData.RIGHT);
    fieldPanel.add(passwordTextField, GridDialogLayoutData.FILL_HORIZONTAL);
    fieldPanel.add(
        anonymousCheck,
        GridDialogLayoutDataFactory.createHorizontalSpanData(2, GridDialogLayoutData.FILL_HORIZONTAL));
    return fieldPanel;
  }

  private void createAnonymousCheck(final JLabel nameLabel, final JLabel passwordLabel) {
    anonymousCheck = new JCheckBox("Anonym");
    anonymousCheck.addActionListener(getCheckInputValidListener());
    anonymousCheck.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Selecting the box disables both labels and both fields, and clearing it enables them
        // again. The text already typed is kept either way.
        boolean userPasswordPanelEnabled = !anonymousCheck.isSelected();
        nameLabel.setEnabled(userPasswordPanelEnabled);
        userTextField.setEnabled(userPasswordPanelEnabled);
        passwordLabel.setEnabled(userPasswordPanelEnabled);
        passwordTextField.setEnabled(userPasswordPanelEnabled);
      }
    });
  }

  @Override
  public void requestFocus() {
    userTextField.requestFocus();
  }

  @Override
  public String getTitle() {
    return "Login";
  }

  @Override
  public boolean canFinish() {
    // Anonymous login always allows finishing. Otherwise a null, empty or whitespace-only name or
    // password blocks it, so a name of "  " returns false. This reads anonymousCheck, so
    // createContent must have run first.
    if (!isAnonymous()) {
      if (StringUtilities.isNullOrTrimmedEmpty(getUser())
          || StringUtilities.isNullOrTrimmedEmpty(getPassword())) {
        return false;
      }
    }
    return true;
  }

  private boolean isAnonymous() {
    return anonymousCheck.isSelected();
  }

  private String getUser() {
    return userTextField.getText();
  }

  private String getPassword() {
    // Copies the password characters into a new String, which is used for both the blank check and
    // the login call.
    return new String(passwordTextField.getPassword());
  }

  @Override
  public boolean performCancel() {
    model.cancelLogin();
    return true;
  }

  @Override
  public boolean performOk() {
    // The wait message is set before login so it is current while the model checks the
    // credentials. On success it stays set.
    setMessage(STANDBY_MESSAGE);
    boolean loginSuccessful = login();
    if (!loginSuccessful) {
      setMessage(ERROR_MESSAGE);
    }
    return loginSuccessful;
  }

  /**
   * Stores the message that createCurrentMessage returns, then runs the inherited input check.
   */
  private void setMessage(IBasicMessage message) {
    this.message = message;
    checkInputValid();
  }

  public boolean login() {
    if (isAnonymous()) {
      // Anonymous login sends the fixed value "anonymous" as both user and password, ignoring
      // whatever the fields contain.
      return model.login(ANONYMOUS, ANONYMOUS);
    }
    return model.login(getUser(), getPassword());
  }
}
