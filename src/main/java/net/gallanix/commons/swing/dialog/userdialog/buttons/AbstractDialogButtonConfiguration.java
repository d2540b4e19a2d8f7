/*
 * Supplies the default OK and cancel texts from BasicDialogResources, no OK icon and a cancel
 * button; subclasses override any of these.
 */
package net.gallanix.commons.swing.dialog.userdialog.buttons;

import javax.swing.Icon;

import net.gallanix.commons.swing.dialog.BasicDialogResources;

/** OK and cancel with their usual texts; subclasses change what differs. */
public abstract class AbstractDialogButtonConfiguration implements IDialogButtonConfiguration {

  @Override
  public String getOkayButtonText() {
    return BasicDialogResources.OK_TEXT_SMART;
  }

  @Override
  public Icon getOkayButtonIcon() {
    return null;
  }

  @Override
  public String getCancelButtonText() {
    return BasicDialogResources.CANCEL_TEXT_SMART;
  }

  @Override
  public boolean isCancelButtonAvailable() {
    // UserDialog adds the cancel button only while this returns true.
    return true;
  }
}
