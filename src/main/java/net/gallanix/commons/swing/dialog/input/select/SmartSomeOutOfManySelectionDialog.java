/*
 * Wraps the one-out-of-many page in a user dialog backed by a fresh model, shows it and packages
 * the outcome. The cancel flag is read once after show returns. The result reports the model's
 * item only when the dialog was not canceled, and null otherwise.
 */
package net.gallanix.commons.swing.dialog.input.select;

import java.awt.Component;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class SmartSomeOutOfManySelectionDialog {

  /** Lets the user pick one of the configuration's items in a modal dialog. */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public static ISomeOutOfManyDialogResult showSelectOneOutOfManyDialog(
      Component parentComponent,
      AbstractOneOutOfManyDialogConfiguration configuration) {
    final ObjectModel<Object> model = new ObjectModel<Object>();
    UserDialog dialog = new UserDialog(parentComponent, new SmartOneOutOfManyDialogPage(configuration, model));
    dialog.show();
    final boolean canceled = dialog.isCanceled();
    return new ISomeOutOfManyDialogResult() {
      @Override
      public boolean isCanceled() {
        return canceled;
      }

      @Override
      public Object getSelectedItem() {
        return canceled ? null : model.getValue();
      }
    };
  }
}
