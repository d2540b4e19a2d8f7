/*
 * Shows messages as Swing dialogs attached to a parent component. Error messages are logged with
 * their throwable before the dialog is opened. The static showMessage does this work for any
 * component. The instance methods call it with the component given at construction, and then run
 * an optional Runnable.
 */
package de.gallanix.cadenza.core.message.gui;

import de.gallanix.lib.logging.Logging;

import java.awt.Component;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;

public class SwingMessageIndicator implements IMessageIndicator {

  private final Component parentComponent;

  public SwingMessageIndicator(Component parentComponent) {
    this.parentComponent = parentComponent;
  }

  @Override
  @Deprecated
  public void showMessage(final IMessage message) {
    // Passes a null Runnable, so nothing runs after the dialog.
    showMessage(message, (Runnable) null);
  }

  @Override
  public void showMessage(final IMessage message, Runnable runAfterShowing) {
    showMessage(parentComponent, message);
    // Runs only after showMessageDialog has returned. It is skipped when the caller passes null.
    if (runAfterShowing != null) {
      runAfterShowing.run();
    }
  }

  public static void showMessage(final Component parentComponent, final IMessage message) {
    // Only ERROR messages are logged. Other types go straight to the dialog.
    if (message.getType() == MessageType.ERROR) {
      Logging.getLogger(SwingMessageIndicator.class).error(
          getLogText(message), message.getThrowable());
    }
    MessageDialogFactory.showMessageDialog(parentComponent, message);
  }

  private static String getLogText(IMessage message) {
    return "Message{" + message.getType() + "}: " + message.getTitle() + " - "
        + message.getDetailedText();
  }

}
