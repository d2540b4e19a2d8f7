/*
 * Shows a modal confirmation through JOptionPane and reduces the chosen option to a boolean. The
 * title is the message's own title, or the type's default title when the message has none; the
 * pane's message type follows the message's type.
 */
package net.gallanix.commons.swing.dialog.input.options;

import java.awt.Component;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.swing.message.MessageTypeUi;

/** Yes/no and OK/cancel questions through JOptionPane. */
public class JOptionPaneUtilities {

  /** @return true for yes */
  public static boolean showYesNoDialog(Component parentComponent, IMessage message) {
    // Closing the pane without choosing returns CLOSED_OPTION, which counts as no here, and as
    // cancel below.
    return show(parentComponent, message, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }

  /** @return true for OK */
  public static boolean showOkCancelDialog(Component parentComponent, IMessage message) {
    return show(parentComponent, message, JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION;
  }

  private static int show(Component parentComponent, IMessage message, int optionType) {
    MessageTypeUi ui = MessageTypeUi.getInstance();
    String title = message.getTitle() != null ? message.getTitle() : ui.getTitle(message.getType());
    return JOptionPane.showConfirmDialog(parentComponent,
        message.getText(),
        title,
        optionType,
        ui.getOptionPaneMessageType(message.getType()));
  }
}
