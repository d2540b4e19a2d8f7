/*
 * Creates a button that asks for a new password twice in a modal dialog and stores it on the
 * edited user. The button's listener calls showPasswordDialog, which blocks until the dialog is
 * hidden and returns the accepted password or null. Pressing OK, or Enter in either field, runs
 * passwordOKAction, which records the value and hides the dialog only when the first field is
 * non-blank and both fields match. The recorded value reaches the caller through a PasswordHolder
 * shared by the listeners.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.basics.StringUtilities;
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

public class PasswortChangeButtonFactory {

  /**
   * Mutable holder, needed because the anonymous listeners cannot assign a local variable; it
   * stays null unless a valid entry is confirmed.
   */
  private class PasswordHolder {
    public String password;
  }

  private void addPasswordField(JPanel panel, String label, Component c) {
    panel.add(new JLabel(label), -1);
    panel.add(c, GridDialogLayoutData.FILL_HORIZONTAL);
  }

  private void passwordOKAction(JDialog dialog, JPasswordField passField1, JPasswordField passField2, PasswordHolder password) {
    // A password that is blank after trimming counts as missing, so an entry of three spaces is
    // rejected and focus returns to the first field.
    if (StringUtilities.isNullOrTrimmedEmpty(passField1.getText())) {
      JOptionPane.showMessageDialog(dialog, "Kein Passwort eingegeben", "Fehler", JOptionPane.ERROR_MESSAGE);
      passField1.requestFocus();
    }
    else if (!passField1.getText().equals(passField2.getText())) {
      // On a mismatch both fields are cleared so the user types both again, and the dialog stays
      // open.
      passField1.setText(null);
      passField2.setText(null);
      JOptionPane.showMessageDialog(dialog, "Passwörter stimmen nicht überein", "Fehler", JOptionPane.ERROR_MESSAGE);
      passField1.requestFocus();
    }
    else {
      // This is the only path that stores a value and closes the dialog.
      password.password = passField1.getText();
      dialog.setVisible(false);
    }
  }

  public JButton createChangePasswortButton(final UserEditData userEditData) {
    final JButton passwordButton = new JButton("Passwort ändern");
    passwordButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Blocks here until the modal dialog is hidden; null means the user cancelled or closed
        // the window.
        String password = new PasswortChangeButtonFactory().showPasswordDialog(passwordButton);
        // A null or blank result leaves the user's password unchanged.
        if (!StringUtilities.isNullOrTrimmedEmpty(password)) {
          userEditData.getUser().getUser().setPassword(password);
        }
      }
    });
    return passwordButton;
  }

  private String showPasswordDialog(Component parent) {
    final JDialog dialog = new JDialog(JOptionPane.getFrameForComponent(parent), "Passwort eingeben", true);
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    final JPasswordField passField1 = new JPasswordField(20);
    addPasswordField(panel, "Passwort", passField1);
    final JPasswordField passField2 = new JPasswordField(20);
    addPasswordField(panel, "Wiederholen", passField2);
    dialog.getContentPane().add(panel, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel(new GridDialogLayout(2, true));
    buttonPanel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    final PasswordHolder password = new PasswordHolder();
    JButton okButton = new JButton("Ok");
    GridDialogLayoutData okButtonData = new GridDialogLayoutData();
    okButtonData.setGrabExcessHorizontalSpace(true);
    buttonPanel.add(okButton, okButtonData);
    JButton cancelButton = new JButton("Abbrechen");
    GridDialogLayoutData cancelButtonData = new GridDialogLayoutData();
    cancelButtonData.setGrabExcessHorizontalSpace(true);
    cancelButtonData.setHorizontalAlignment(GridAlignment.END);
    buttonPanel.add(cancelButton, cancelButtonData);
    dialog.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    // Cancel hides the dialog without touching the holder, so showPasswordDialog returns null.
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
      }
    });
    // Enter in either field runs the same validation as the OK button.
    passField1.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, passField1, passField2, password);
      }
    });
    passField2.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, passField1, passField2, password);
      }
    });
    okButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        passwordOKAction(dialog, passField1, passField2, password);
      }
    });
    dialog.getRootPane().setDefaultButton(okButton);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowOpened(WindowEvent e) {
        // Focus goes to the first field only once the window has opened, because the dialog is not
        // displayable before setVisible.
        passField1.requestFocus();
      }
    });
    dialog.pack();
    dialog.setLocationRelativeTo(parent);
    // This call blocks because the dialog is modal; the return below runs after OK, Cancel or
    // closing the window hides it.
    dialog.setVisible(true);
    // Null unless passwordOKAction accepted an entry.
    return password.password;
  }
}
