/*
 * Builds a Swing login dialog and connects it to an AuthLoginModel. OK, Enter or the default
 * button collects either the typed user name and password or the fixed anonymous pair, hides the
 * dialog and passes the credentials to the model's doLogin. The model answers through the
 * registered listener. Success or cancellation disposes the dialog. Failure shows it again with an
 * error text so the user can retry. Every show or hide through setVisible also sets the splash
 * screen to the opposite visibility.
 */
package de.gallanix.cadenza.pro.usermanagement.login;

import de.gallanix.cadenza.core.customer.CustomerProperties;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;
import de.gallanix.lib.auth.gui.event.AuthLoginListener;
import de.gallanix.lib.auth.gui.model.AuthLoginModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.util.GuiUtilities;

public class AuthLoginDialog {

  /**
   * Sent as both user name and password when the anonymous box is ticked.
   */
  private static final String ANONYMOUS = "anonymous"; //$NON-NLS-1$
  private static final String TITLE = "Login"; //$NON-NLS-1$
  private static final String NAME = "Benutzer:"; //$NON-NLS-1$
  private static final String PASSWORD = "Passwort:"; //$NON-NLS-1$

  private JButton okButton;
  private JButton cancelButton;
  private JTextField userTextField;
  private JPasswordField passwordTextField;
  private JCheckBox anonymousCheck;
  private JTextField message;
  
  private final AuthLoginModel model;
  private final ISplashScreenDisabler disabler;

  private final JDialog dialog;

  public AuthLoginDialog(Component parentComponent,
                         AuthLoginModel model,
                         IAuthLoginDialogConfiguration configuration,
                         ISplashScreenDisabler disabler) {
    // Only the model is checked; configuration is dereferenced in initComponents and disabler in
    // setVisible.
    Ensure.ensureArgumentNotNull(model);
    dialog = GuiUtilities.createDialog(parentComponent, TITLE);
    this.model = model;
    this.disabler = disabler;
    initComponents(configuration);
    // The dialog is disposed only from these callbacks, so the model decides when the login dialog
    // ends.
    model.addAuthLoginListener(new AuthLoginListener() {

      @Override
      public void userLogin() {
        closeDialog();
      }

      @Override
      public void userLoginFailed() {
        message.setText("Login fehlgeschlagen"); //$NON-NLS-1$
        // Re-shows the dialog that okButtonActionPerformed hid before calling doLogin.
        setVisible(true);
      }

      @Override
      public void userLoginCancelled() {
        closeDialog();
      }
    });

    // Called after the listener is attached, so any event the model fires during init already
    // reaches the dialog.
    model.init();
  }

  private void initComponents(IAuthLoginDialogConfiguration configuration) {

    // The window's close button does nothing by itself; windowClosing below turns it into
    // model.cancelLogin, like the Cancel button.
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    // --- init textfields and labels
    userTextField = new JTextField(15);
    // Enter in the user field submits the form the same way as in the password field.
    userTextField.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        passwordTextFieldActionPerformed();
      }

    });
    passwordTextField = new JPasswordField(15);
    passwordTextField.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        passwordTextFieldActionPerformed();
      }

    });
    anonymousCheck = new JCheckBox("anonym"); //$NON-NLS-1$
    final JLabel nameLabel = new JLabel(NAME);
    final JLabel passwordLabel = new JLabel(PASSWORD);
    anonymousCheck.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // Ticking the box disables both fields and their labels; their contents are then ignored
        // by okButtonActionPerformed.
        boolean userPasswordPanelEnabled = !anonymousCheck.isSelected();
        nameLabel.setEnabled(userPasswordPanelEnabled);
        userTextField.setEnabled(userPasswordPanelEnabled);
        passwordLabel.setEnabled(!anonymousCheck.isSelected());
        passwordTextField.setEnabled(!anonymousCheck.isSelected());
      }

    });
    // Read-only line that shows the login failure text.
    message = new JTextField();
    message.setEditable(false);

    // --- init buttons

    okButton = new JButton(new SmartAction(BasicDialogResources.OK_TEXT_SMART) {
      @Override
      protected void execute(Component parentComponent) {
        okButtonActionPerformed();
      }
    });
    cancelButton = new JButton(new SmartAction(BasicDialogResources.CANCEL_TEXT_SMART) {
      @Override
      protected void execute(Component parentComponent) {
        cancelButtonActionPerformed();
      }
    });
    // --- init layout
    JPanel fieldPanel = new JPanel(new GridDialogLayout(2, false));
    fieldPanel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    fieldPanel.add(nameLabel, GridDialogLayoutData.RIGHT);
    fieldPanel.add(userTextField, GridDialogLayoutData.FILL_HORIZONTAL);
    fieldPanel.add(passwordLabel, GridDialogLayoutData.RIGHT);
    fieldPanel.add(passwordTextField, GridDialogLayoutData.FILL_HORIZONTAL);
    fieldPanel.add(anonymousCheck, GridDialogLayoutDataFactory.createHorizontalSpanData(2,
        GridDialogLayoutData.FILL_HORIZONTAL));
    fieldPanel.add(message, GridDialogLayoutDataFactory.createHorizontalSpanData(2,
        GridDialogLayoutData.FILL_HORIZONTAL));
    JPanel loginPanel = new JPanel(new BorderLayout());
    loginPanel.add(fieldPanel, BorderLayout.CENTER);
    ButtonPanelBuilder builder = new ButtonPanelBuilder();
    builder.add(okButton);
    builder.add(cancelButton);
    // An optional extra button; a null action adds nothing.
    Action additionalAction = configuration.getAdditionalAction();
    if (additionalAction != null) {
      builder.add(additionalAction);
    }
    loginPanel.add(builder.createPanel(), BorderLayout.SOUTH);

    // The image appears on the left only when the customer properties name one.
    String loginImageName = CustomerProperties.getInstance().getLoginImageName();
    if (loginImageName != null) {
      dialog.getContentPane().add(new JLabel(CadenzaProResources.getInstance().getImageIcon(loginImageName)), BorderLayout.WEST);
    }
    dialog.getContentPane().add(loginPanel, BorderLayout.CENTER);
    // Makes Enter trigger OK while focus is in a component that doesn't consume it.
    dialog.getRootPane().setDefaultButton(okButton);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        // Puts the caret in the user field as soon as the window first opens.
        userTextField.requestFocus();
      }

      @Override
      public void windowClosing(WindowEvent evt) {
        model.cancelLogin();
      }
    });
    dialog.pack();
    // Packed before centering, so the centering uses the final size.
    GuiUtilities.centerOnScreen(dialog);
  }

  private void closeDialog() {
    setVisible(false);
    dialog.dispose();
  }

  private void passwordTextFieldActionPerformed() {
    okButtonActionPerformed();
  }

  private void cancelButtonActionPerformed() {
    model.cancelLogin();
  }

  /**
   * Shows a wait cursor while doLogin runs and resets it afterwards. The dialog is hidden before
   * the call, so a failure callback can show it again.
   */
  private void okButtonActionPerformed() {
    dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    String userName;
    String password;
    if (anonymousCheck.isSelected()) {
      userName = ANONYMOUS;
      password = ANONYMOUS;
    } else {
      userName = userTextField.getText();
      // The password field returns a char array, which is turned into a String for the model.
      password = new String(passwordTextField.getPassword());
    }
    setVisible(false);
    model.doLogin(userName, password);
    dialog.setCursor(null);
  }

  /**
   * The splash screen is hidden while the dialog is shown and shown again when the dialog is
   * hidden.
   */
  public void setVisible(boolean b) {
    disabler.setVisible(!b);
    dialog.setVisible(b);
  }

  public JDialog getDialog() {
    return dialog;
  }
}
