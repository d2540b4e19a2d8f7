/*
 * Holds fixed texts and an optional icon for the OK and cancel buttons, set once at construction.
 * A null cancel text removes the cancel button, because isCancelButtonAvailable checks that text.
 */
package net.gallanix.commons.swing.dialog.userdialog.buttons;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.dialog.BasicDialogResources;

public class DialogButtonConfiguration extends AbstractDialogButtonConfiguration {

  private final String okayButtonText;
  private final String cancelButtonText;
  private final Icon okayButtonIcon;

  /** OK shows the configuration's name and icon; cancel is the usual one. */
  public DialogButtonConfiguration(IActionConfiguration okayConfiguration) {
    // The name and icon are read once here, so later changes to the action configuration do not
    // reach the buttons.
    this(okayConfiguration.getName(), BasicDialogResources.CANCEL_TEXT_SMART, okayConfiguration.getIcon());
  }

  /** @param cancelButtonText the text of the cancel button; null for none */
  public DialogButtonConfiguration(String okayButtonText, String cancelButtonText) {
    this(okayButtonText, cancelButtonText, null);
  }

  private DialogButtonConfiguration(String okayButtonText, String cancelButtonText, Icon okayButtonIcon) {
    // Only the OK text is required; the cancel text and the icon may be null.
    Ensure.ensureArgumentNotNull(okayButtonText);
    this.okayButtonText = okayButtonText;
    this.cancelButtonText = cancelButtonText;
    this.okayButtonIcon = okayButtonIcon;
  }

  @Override
  public Icon getOkayButtonIcon() {
    return okayButtonIcon;
  }

  @Override
  public String getOkayButtonText() {
    return okayButtonText;
  }

  @Override
  public String getCancelButtonText() {
    return cancelButtonText;
  }

  @Override
  public boolean isCancelButtonAvailable() {
    return cancelButtonText != null;
  }
}
