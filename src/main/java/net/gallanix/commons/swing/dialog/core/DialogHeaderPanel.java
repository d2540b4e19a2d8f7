/*
 * Builds a white header for the top of a dialog, with a bold description above a message line and
 * a separator below. The message line is indented by the group spacing. It shows its text as HTML
 * next to the icon of the message's type, and a null message clears both text and icon.
 */
package net.gallanix.commons.swing.dialog.core;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.message.MessageTypeUi;

/** The head of a dialog: a bold description and the current message with its type's icon. */
public class DialogHeaderPanel {

  private final JPanel content = new JPanel(new BorderLayout());
  private final JLabel descriptionLabel = new JLabel();
  private final JLabel messageLabel = new JLabel();

  public DialogHeaderPanel() {
    JPanel texts = new JPanel(new BorderLayout(0, LayoutUtilities.getComponentSpacing()));
    // Transparent so the white background of the outer panel shows through.
    texts.setOpaque(false);
    texts.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    descriptionLabel.setFont(descriptionLabel.getFont().deriveFont(Font.BOLD));
    messageLabel.setBorder(BorderFactory.createEmptyBorder(0, LayoutUtilities.getComponentGroupsSpacing(), 0, 0));
    texts.add(descriptionLabel, BorderLayout.NORTH);
    texts.add(messageLabel, BorderLayout.CENTER);
    content.setBackground(Color.WHITE);
    content.add(texts, BorderLayout.CENTER);
    content.add(new JSeparator(), BorderLayout.SOUTH);
  }

  /** @param description the bold text; null hides it */
  public void setDescription(String description) {
    descriptionLabel.setText(description);
    // BorderLayout skips invisible components, so a hidden description frees its space and the
    // message moves up.
    descriptionLabel.setVisible(description != null);
  }

  public void setMessage(IBasicMessage message) {
    messageLabel.setText(message == null ? null : toHtml(message.getText()));
    messageLabel.setIcon(message == null ? null : MessageTypeUi.getInstance().getIcon(message.getType()));
  }

  private static String toHtml(String text) {
    // Escapes & before < so the produced &lt; is not escaped again, then turns newlines into line
    // breaks. For example, a<b followed by a newline and c becomes <html>a&lt;b<br>c</html>.
    return "<html>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</html>";
  }

  public JComponent getContent() {
    return content;
  }
}
