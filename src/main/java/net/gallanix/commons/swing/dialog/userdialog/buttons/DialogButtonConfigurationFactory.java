package net.gallanix.commons.swing.dialog.userdialog.buttons;

import net.gallanix.commons.swing.dialog.BasicDialogResources;

public class DialogButtonConfigurationFactory {

  /** @return OK and cancel */
  public static DialogButtonConfiguration createDefault() {
    return new DialogButtonConfiguration(BasicDialogResources.OK_TEXT_SMART, BasicDialogResources.CANCEL_TEXT_SMART);
  }

  /** @return an OK button only */
  public static DialogButtonConfiguration createOnlyOkay() {
    return createOnlyOkay(BasicDialogResources.OK_TEXT_SMART);
  }

  /** @return a single button with the given text, which finishes the dialog */
  public static DialogButtonConfiguration createOnlyOkay(String okayButtonText) {
    // The null cancel text leaves the dialog without a cancel button.
    return new DialogButtonConfiguration(okayButtonText, null);
  }

  /**
   * Same result as createOnlyOkay(String).
   */
  public static DialogButtonConfiguration createOkOnly(String okayButtonText) {
    return createOnlyOkay(okayButtonText);
  }
}
