package de.gallanix.lib.gui.layout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel showing its content centred.
 */
public class CenteredPanel extends JPanel {

  public CenteredPanel(JComponent content) {
    // CenterLayout keeps the content in its preferred size, centred.
    super(new CenterLayout());
    add(content);
  }
}
