package net.gallanix.commons.swing.dialog.userdialog.buttons;

import javax.swing.Icon;

/** Texts of the OK and cancel buttons of a dialog, and whether there is a cancel button. */
public interface IDialogButtonConfiguration {

  String getOkayButtonText();

  /** @return the icon of the OK button, or null */
  Icon getOkayButtonIcon();

  String getCancelButtonText();

  /**
   * DialogButtonConfiguration answers false exactly when its cancel text is null.
   */
  boolean isCancelButtonAvailable();
}
