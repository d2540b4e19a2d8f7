package net.gallanix.commons.swing.dialog.message;

import java.awt.Component;

import javax.swing.SwingUtilities;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.swing.dialog.foldout.AbstractFoldOutDialogConfiguration;
import net.gallanix.commons.swing.dialog.foldout.FoldOutDialog;
import net.gallanix.commons.swing.dialog.foldout.IFoldOutPage;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.userdialog.buttons.DialogButtonConfigurationFactory;

public class MessageDialogFactory {

  /** @return a dialog that shows the message with an OK button only */
  public static UserDialog createMessageDialog(Component parentComponent, IMessage message) {
    return new UserDialog(parentComponent, new DefaultDialogConfiguration<MessageDialogPage>(
        new MessageDialogPage(message), DialogButtonConfigurationFactory.createOnlyOkay()) {
      @Override
      public boolean isHeaderPanelVisible() {
        return false;
      }
    });
  }

  /** Shows the message modally, on the event dispatch thread. */
  public static void showMessageDialog(final Component parentComponent, final IMessage message) {
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(() -> showMessageDialog(parentComponent, message));
      return;
    }
    createMessageDialog(parentComponent, message).show();
  }

  /** @return a message dialog whose details page folds out on demand */
  public static FoldOutDialog createFoldOutMessageDialog(
      Component parentComponent,
      IMessage message,
      IFoldOutPage foldOutPage) {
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
