package de.gallanix.lib.gui.border;

import java.awt.Insets;

import javax.swing.SwingConstants;

/**
 * An etched line at the top with some space below it.
 */
public class EtchedTopBorder extends EdgeBorder {

  public EtchedTopBorder() {
    super(SwingConstants.NORTH);
  }

  @Override
  public Insets getBorderInsets(java.awt.Component c) {
    // Six pixels on top: the two line pixels plus four pixels of space before the content.
    return new Insets(6, 0, 0, 0);
  }

  @Override
  public Insets getBorderInsets(java.awt.Component c, Insets insets) {
    insets.set(6, 0, 0, 0);
    return insets;
  }
}
