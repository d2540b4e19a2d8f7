package net.gallanix.commons.swing.dialog.userdialog.page;

import net.gallanix.commons.core.message.IBasicMessage;

/** The dialog page base under its newer package name. */
public abstract class AbstractDialogPage extends net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage {

  /**
   * Only passes the default message on to the older base class.
   */
  public AbstractDialogPage(IBasicMessage defaultMessage) {
    super(defaultMessage);
  }

  public AbstractDialogPage(String defaultMessageText) {
    super(defaultMessageText);
  }
}
