package net.gallanix.commons.swing.dialog.userdialog;

import java.awt.Component;

import javax.swing.JComponent;

import net.gallanix.commons.swing.dialog.userdialog.buttons.IDialogButtonConfiguration;

/** What a {@link UserDialog} shows: its page, buttons and header, and what OK does. */
public interface IDialogConfiguration {

  IDialogPage getDialogPage();

  /**
   * Text and icon of OK, and whether cancel is shown.
   */
  IDialogButtonConfiguration getButtonConfiguration();

  /** @return buttons shown before OK and cancel */
  JComponent[] createAdditionalButtons();

  /**
   * Whether the header with the description and the current message is shown.
   */
  boolean isHeaderPanelVisible();

  /** Called on OK after the page's performOk; false keeps the dialog open. */
  boolean performOk(Component parentComponent);
}
