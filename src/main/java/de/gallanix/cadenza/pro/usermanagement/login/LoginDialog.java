/*
 * Shows the login page in a UserDialog while the splash-screen disabler is in effect. The
 * constructor builds the page from the login model and then the dialog around it. show runs the
 * dialog through the disabler, and getDialog exposes the dialog's window.
 */
package de.gallanix.cadenza.pro.usermanagement.login;

import de.gallanix.cadenza.pro.authorization.ILoginModel;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.IDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class LoginDialog {

  private final LoginDialogPage dialogPage;
  private final UserDialog userDialog;
  private final Component parentComponent;
  private final ISplashScreenDisabler disabler;

  public LoginDialog(
      Component parentComponent,
      ILoginModel model,
      final Action additionalAction,
      ISplashScreenDisabler disabler) {
    // Only the model is checked. A null parent or action is accepted, while a null disabler makes
    // show throw a NullPointerException.
    Ensure.ensureArgumentNotNull(model);
    this.parentComponent = parentComponent;
    this.dialogPage = new LoginDialogPage(model);
    // createDialog reads parentComponent and dialogPage, so both fields must already be assigned
    // when this runs.
    this.userDialog = createDialog(additionalAction);
    this.disabler = disabler;
  }

  private UserDialog createDialog(final Action additionalAction) {
    IDialogConfiguration configuration = new DefaultDialogConfiguration<LoginDialogPage>(
        dialogPage) {
      @Override
      public JComponent[] createAdditionalButtons() {
        // A non-null extra action adds exactly one button built from it; otherwise the inherited
        // default buttons are used.
        if (additionalAction != null) {
          return new JComponent[] { new JButton(additionalAction) };
        }
        return super.createAdditionalButtons();
      }
    };
    return new UserDialog(parentComponent, configuration);
  }

  public void show() {
    disabler.disableWhileRunning(new Runnable() {
      @Override
      public void run() {
        userDialog.show();
      }
    });
  }

  public Window getDialog() {
    return userDialog.getDialog().getWindow();
  }
}
