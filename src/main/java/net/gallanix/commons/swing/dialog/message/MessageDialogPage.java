package net.gallanix.commons.swing.dialog.message;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.gallanix.commons.core.message.IMessage;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.message.MessageTypeUi;

/** Shows a message with the icon of its type, and the stack trace of its cause if it has one. */
public class MessageDialogPage extends AbstractDialogPage {

  private final IMessage message;

  public MessageDialogPage(IMessage message) {
    // The message is also the page's default message, so it is what createCurrentMessage returns.
    super(message);
    this.message = message;
  }

  @Override
  public String getTitle() {
    // A message without its own title takes the standard title of its type.
    return message.getTitle() != null ? message.getTitle() : MessageTypeUi.getInstance().getTitle(message.getType());
  }

  /** The shown message is no input error: OK closes the dialog whatever the message's type. */
  @Override
  public boolean canFinish() {
    return true;
  }

  @Override
  public JComponent createContent() {
    JPanel panel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    // The & is escaped first, so the entities added for < are not escaped again. Line breaks
    // become HTML breaks, since the label would otherwise show a single line.
    JLabel label = new JLabel("<html>" + message.getText().replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>")
        + "</html>");
    label.setIcon(MessageTypeUi.getInstance().getIcon(message.getType()));
    panel.add(label, BorderLayout.NORTH);
    if (message.getThrowable() != null) {
      StringWriter trace = new StringWriter();
      message.getThrowable().printStackTrace(new PrintWriter(trace));
      JTextArea details = new JTextArea(trace.toString(), 8, 50);
      details.setEditable(false);
      // Scrolls to the top of the trace, where the exception itself is.
      details.setCaretPosition(0);
      panel.add(new JScrollPane(details), BorderLayout.CENTER);
    }
    return panel;
  }
}
