package de.gallanix.lib.gui.layout;

import javax.swing.JComponent;

/**
 * A header (text or component) above its content, the content indented.
 */
public class InsettedHeaderPanel extends IndentedHeaderPanel {

  public InsettedHeaderPanel(String headerText, JComponent content) {
    // Both constructors pass straight through to IndentedHeaderPanel.
    super(headerText, content);
  }

  public InsettedHeaderPanel(JComponent headerComponent, JComponent content) {
    super(headerComponent, content);
  }
}
