package net.gallanix.commons.swing.message;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import net.gallanix.commons.core.message.MessageType;

/** Icons and option pane types of the message types, as the look and feel has them. */
public class MessageTypeUi {

  private static final MessageTypeUi INSTANCE = new MessageTypeUi();

  private MessageTypeUi() {
  }

  public static MessageTypeUi getInstance() {
    return INSTANCE;
  }

  public Icon getIcon(MessageType type) {
    // Types not listed fall back to the information icon; icons come from the current look and
    // feel, which may define none.
    switch (type) {
      case ERROR:
        return UIManager.getIcon("OptionPane.errorIcon");
      case WARNING:
        return UIManager.getIcon("OptionPane.warningIcon");
      case QUESTION:
        return UIManager.getIcon("OptionPane.questionIcon");
      default:
        return UIManager.getIcon("OptionPane.informationIcon");
    }
  }

  /** @return the matching JOptionPane message type */
  public int getOptionPaneMessageType(MessageType type) {
    switch (type) {
      case ERROR:
        return JOptionPane.ERROR_MESSAGE;
      case WARNING:
        return JOptionPane.WARNING_MESSAGE;
      case QUESTION:
        return JOptionPane.QUESTION_MESSAGE;
      default:
        return JOptionPane.INFORMATION_MESSAGE;
    }
  }

  /** @return a title for a message of the type */
  public String getTitle(MessageType type) {
    // Titles are fixed strings, the same for every locale.
    switch (type) {
      case ERROR:
        return "Fehler";
      case WARNING:
        return "Warnung";
      case QUESTION:
        return "Frage";
      default:
        return "Information";
    }
  }
}
