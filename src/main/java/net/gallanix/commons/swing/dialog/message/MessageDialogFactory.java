package net.gallanix.commons.swing.dialog.message;

import de.gallanix.lib.gui.GuiUtilities;

import java.awt.Component;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.swing.dialog.foldout.AbstractFoldOutDialogConfiguration;
import net.gallanix.commons.swing.dialog.foldout.FoldOutDialog;
import net.gallanix.commons.swing.dialog.foldout.IFoldOutPage;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;

/**
 * Builds dialogs that show an IMessage with an OK button and no header.
 */
public class MessageDialogFactory {

  /** @return a dialog that shows the message with an OK button only */
  public static UserDialog createMessageDialog(Component parentComponent, IMessage message) {
    return new UserDialog(parentComponent, new DefaultDialogConfiguration<MessageDialogPage>(
        new MessageDialogPage(message), DialogButtonConfigurationFactory.createOnlyOkay()) {
      @Override
      public boolean isHeaderPanelVisible() {
        // The page shows the message itself; the header would show it a second time.
        return false;
      }
    });
  }

  /** Shows the message modally, on the event dispatch thread; returns when it has been closed. */
  public static void showMessageDialog(final Component parentComponent, final IMessage message) {
    GuiUtilities.invokeOnEventDispatchThread(
        () -> createMessageDialog(parentComponent, message).show());
  }

  /** @return a message dialog whose details page folds out on demand */
  public static FoldOutDialog createFoldOutMessageDialog(
      Component parentComponent,
      IMessage message,
      IFoldOutPage foldOutPage) {
    // Like createMessageDialog, with the fold-out page as details and no header for the same
    // reason.
    return new FoldOutDialog(parentComponent, new AbstractFoldOutDialogConfiguration<MessageDialogPage>(
        new MessageDialogPage(message),
        foldOutPage,
        DialogButtonConfigurationFactory.createOnlyOkay()) {
      @Override
      public boolean isHeaderPanelVisible() {
        return false;
      }
    });
  }
}
