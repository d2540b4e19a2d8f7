/*
 * Paints a one pixel frame whose top and left lines take one colour and whose bottom and right
 * lines take the other. Raised draws light first and dark second; lowered reverses the two.
 * Colours fall back to white and gray when the look and feel gives none.
 */
package de.gallanix.lib.gui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A one pixel bevel: light at top and left, dark at bottom and right.
 */
public class ThinRaisedBorder extends AbstractBorder {

  private final boolean raised;

  public ThinRaisedBorder() {
    this(true);
  }

  /**
   * Package-private so the lowered subclass can pass false.
   */
  ThinRaisedBorder(boolean raised) {
    this.raised = raised;
  }

  @Override
  public Insets getBorderInsets(Component c) {
    return new Insets(1, 1, 1, 1);
  }

  @Override
  public Insets getBorderInsets(Component c, Insets insets) {
    insets.set(1, 1, 1, 1);
    return insets;
  }

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
    Color light = UIManager.getColor("controlLtHighlight"); //$NON-NLS-1$
    Color dark = UIManager.getColor("controlShadow"); //$NON-NLS-1$
    light = light != null ? light : Color.WHITE;
    dark = dark != null ? dark : Color.GRAY;
    g.setColor(raised ? light : dark);
    g.drawLine(x, y, x + width - 1, y);
    g.drawLine(x, y, x, y + height - 1);
    // The second pair is drawn last, so the shared corner pixels at top right and bottom left end
    // up in the second colour.
    g.setColor(raised ? dark : light);
    g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
    g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
  }
}
