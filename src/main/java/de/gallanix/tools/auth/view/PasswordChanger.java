/*
 * Asks for a new password in a modal two-field dialog and stores its encrypted form on the edited
 * user. showPasswordDialog blocks until the dialog is hidden. The OK button, Enter in either field
 * and the default button all go through passwordOKAction, which writes into the PasswordHolder
 * only when the input passes validation. Cancel or closing the window leaves the holder null, and
 * the public changePassword then changes nothing.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.tools.Encrypt;
import de.gallanix.tools.auth.data.UserEditData;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class PasswordChanger implements IPasswordChanger {

  /**
   * Mutable result slot that lets the anonymous listeners hand the entered password back to
   * showPasswordDialog. It stays null unless validation passes.
   */
  private class PasswordHolder {

    public String password;
  }

  private void addPasswordField(JPanel panel, String label, final Component c) {
    panel.add(new JLabel(label), -1);
    panel.add(c, GridDialogLayoutData.FILL_HORIZONTAL);
  }

  private void passwordOKAction(final JDialog dialog, final JPasswordField password1, final JPasswordField password2, final PasswordHolder password) {
    // Blank or whitespace-only input is rejected and the fields are kept. Mismatched input clears
    // both fields so the user retypes both.
    if (StringUtilities.isNullOrTrimmedEmpty(password1.getText())) {
      JOptionPane.showMessageDialog(dialog, "Kein Passwort eingegeben", "Fehler", JOptionPane.ERROR_MESSAGE);
      password1.requestFocus();
    } else if (!password1.getText().equals(password2.getText())) {
      password1.setText(null);
      password2.setText(null);
      JOptionPane.showMessageDialog(dialog, "Passwörter stimmen nicht überein", "Fehler", JOptionPane.ERROR_MESSAGE);
      password1.requestFocus();
    } else {
      // Only this branch stores the result and hides the dialog, which returns control to the
      // blocked setVisible(true) call in showPasswordDialog.
      password.password = password1.getText();
      dialog.setVisible(false);
    }
  }
  
  @Override
  public void changePassword(UserEditData userEditData, Component parentComponent) {
    final String password = showPasswordDialog(parentComponent);
    // A null or blank result, for example after Cancel, leaves the user's password unchanged.
    changePassword(userEditData, password);
  }

  public void changePassword(final UserEditData data, final String password) {
    // Whitespace-only passwords are ignored. Otherwise the untrimmed text is encrypted and set, so
    // leading or trailing spaces become part of the password.
    if (!StringUtilities.isNullOrTrimmedEmpty(password)) {
      data.getUser().getUser().setPassword(Encrypt.encrypt(password));
    }
  }

  private String showPasswordDialog(Component parent) {
    final JDialog dialog =
        new JDialog(JOptionPane.getFrameForComponent(parent), "Passwort eingeben", true);
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    final JPasswordField password1 = new JPasswordField(20);
    addPasswordField(panel, "Passwort", password1);
    final JPasswordField password2 = new JPasswordField(20);
    addPasswordField(panel, "Wiederholen", password2);
    dialog.getContentPane().add(panel, BorderLayout.CENTER);
    JPanel buttonPanel = new JPanel(new GridDialogLayout(2, true));
    buttonPanel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    final JButton okButton = new JButton("Ok");
    GridDialogLayoutData okButtonData = new GridDialogLayoutData();
    okButtonData.setGrabExcessHorizontalSpace(true);
    buttonPanel.add(okButton, okButtonData);
    final JButton cancelButton = new JButton("Abbrechen");
    GridDialogLayoutData cancelButtonData = new GridDialogLayoutData();
    cancelButtonData.setGrabExcessHorizontalSpace(true);
    cancelButtonData.setHorizontalAlignment(GridAlignment.END);
    buttonPanel.add(cancelButton, cancelButtonData);
    dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    cancelButton.addActionListener(new ActionListener() {
      
      @Override
      public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
      }
    });
    final PasswordHolder password = new PasswordHolder();
    // Enter in either password field runs the same validation as the OK button.
    password1.addActionListener(new ActionListener() {
      
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, password1, password2, password);
      }
    });
    password2.addActionListener(new ActionListener() {
      
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, password1, password2, password);
      }
    });
    okButton.addActionListener(new ActionListener() {
      
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, password1, password2, password);
      }
    });
    // The default button makes Enter pressed elsewhere in the dialog act as OK.
    dialog.getRootPane().setDefaultButton(okButton);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        // Focus is set once the window is shown, so typing starts in the first field.
        password1.requestFocus();
      }
    });
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    // Blocks here because the dialog is modal. It returns after a valid OK, Cancel, or closing the
    // window hides the dialog.
    dialog.setVisible(true);
    // Null when the dialog was cancelled or closed without a valid entry.
    return password.password;
  }

}
